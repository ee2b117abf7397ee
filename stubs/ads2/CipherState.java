// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the 171 words of a bitsliced cipher
// state. Each long holds one bit of 64 parallel lanes; the caller fills the words.
package ads2;

public class CipherState {
    public long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
    public long Q, R, S, T, U, V, W, X, Y, Z, A0, B0, C0, D0, E0, F0;
    public long H0, I0, J0, K0, L0, M0, N0, O0, P0, Q0, R0, S0, T0, U0, V0, W0;
    public long X0, Y0, Z0, A1, B1, C1, D1, E1, F1, G1, H1, I1, J1, K1, L1, M1;
    public long N1, O1, P1, Q1, R1, S1, T1, U1, V1, W1, X1, Y1, Z1, a, b, c;
    public long d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s;
    public long t, u, v, w, x, y, z, a0, b0, c0, d0, e0, f0, g0, h0, i0;
    public long j0, k0, l0, m0, n0, o0, p0, q0, r0, s0, t0, u0, v0, w0, x0, y0;
    public long z0, a1, b1, c1, d1, e1, f1, g1, h1, i1, j1, k1, l1, m1, n1, o1;
    public long p1, q1, r1, s1, t1, u1, v1, w1, x1, y1, z1, a2, b2, c2, d2, e2;
    public long f2, g2, h2, i2, j2, k2, l2, m2, n2, o2, p2;
}
