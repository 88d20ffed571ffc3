/*
 * Base activity that replaces every attached base context with one localized by the shared locale
 * manager, so resources resolve in the saved language.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.graphics.TypedProvider;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(TypedProvider.getLocaleManager().localize(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
