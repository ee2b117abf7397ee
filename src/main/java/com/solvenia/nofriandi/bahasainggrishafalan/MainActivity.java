/*
 * Builds the start grid from a list of title and subtitle pairs and routes each tap by its
 * position into a parallel class array. The adapter receives the items in the same order as
 * SCREENS, so grid position i and SCREENS[i] must describe the same entry. The click handler only
 * starts the target screen and does not finish this one, so back returns here.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.lesson.MenuAdapter;
import app.lesson.TextPair;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: a grid that opens the seven section menus and the eight stories.
 */
public class MainActivity extends AppCompatActivity {
    public GridView gridView;

    // The screen each row opens, in row order.
    public static final Class<?>[] SCREENS = {
            MenuHafalanActivity.class, MenuIdiomActivity.class, MenuKosakataActivity.class,
            MenuGrammarActivity.class, MenuTensesActivity.class, MenuLatihanActivity.class,
            MenuPercakapanActivity.class,
            Cerita1Activity.class, Cerita2Activity.class, Cerita3Activity.class, Cerita4Activity.class,
            Cerita5Activity.class, Cerita6Activity.class, Cerita7Activity.class, Cerita8Activity.class,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_grid);

        // Fifteen pairs, matching the fifteen SCREENS entries one for one; a row added, removed or
        // moved here needs the same change there.
        TextPair[] items = {
                new TextPair("Hafalan", "Hafalan 1 - 84"),
                new TextPair("Idiom", "Frasa & Idiom"),
                new TextPair("Kosakata", "Kosakata 1 - 75"),
                new TextPair("Grammar", "Materi 1 - 27"),
                new TextPair("Tenses", "Materi Tenses 1 - 27"),
                new TextPair("Latihan", "Ujian 1 - 15"),
                new TextPair("Percakapan", "Percakapan sehari-hari"),
                new TextPair("Cerita 1", ""),
                new TextPair("Cerita 2", "A Town Mouse and A Country Mouse"),
                new TextPair("Cerita 3", "Elephant and Friends"),
                new TextPair("Cerita 4", "Gold Snail"),
                new TextPair("Cerita 5", "The Goose with the Golden Eggs"),
                new TextPair("Cerita 6", "The Ant and the Dove"),
                new TextPair("Cerita 7", "Princess Rose and the Golden Bird"),
                new TextPair("Cerita 8", "Malin Kundang"),
        };

        gridView = findViewById(R.id.listview);
        gridView.setAdapter(new MenuAdapter(this, R.layout.list_main_row_menu_perckapan, items));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int i, long id) {
                // The position comes straight from the adapter: tapping the eighth tile (i = 7,
                // Cerita 1) opens Cerita1Activity; an index with no SCREENS entry would throw
                // ArrayIndexOutOfBoundsException.
                startActivity(new Intent(MainActivity.this, SCREENS[i]));
            }
        });
    }
}
