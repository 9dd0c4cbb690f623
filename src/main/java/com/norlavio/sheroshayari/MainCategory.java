/*
 * Shows the launcher screen and wires each of its three group buttons to start SubCategory. The
 * "CAT" extra each button sends is its index in BUTTONS plus one.
 */
package com.norlavio.sheroshayari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: one button a main group, each opening SubCategory with its "CAT" (1 to 3).
 */
public class MainCategory extends Activity {

    private static final int[] BUTTONS = {R.id.btnCat1, R.id.btnCat2, R.id.btnCat3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_category);
        for (int i = 0; i < BUTTONS.length; i++) {
            // A fresh final copy for each pass lets the listener capture it, so the first button
            // sends 1 and the third sends 3.
            final int cat = i + 1;
            Utility.setFont(this, BUTTONS[i]);
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainCategory.this, SubCategory.class).putExtra("CAT", cat));
                }
            });
        }
    }
}
