/*
 * Launcher activity that swaps two fragment pages into one container and has buttons that open
 * other screens. Both fragments are created once with the activity and reused on every switch. The
 * weather button starts WeatherActivity. The two kind buttons write a title and a tag into
 * HomeKindActivity's static fields and then start it, since the intent carries no extras.
 */
package flc.ast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import flc.ast.activity.HomeKindActivity;
import flc.ast.activity.WeatherActivity;
import flc.ast.fragment.BudgetFragment;
import flc.ast.fragment.RecordFragment;

import hfg.xdxz.gaq.R;

/**
 * The launcher: the record calendar and the budget list as its two pages, and entries to the
 * weather screen and to two resource categories.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Created once and reused; replace() puts the same instance back each time.
     */
    private final Fragment recordFragment = new RecordFragment();
    private final Fragment budgetFragment = new BudgetFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // All five buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        for (int id : new int[]{R.id.tvMainRecord, R.id.tvMainBudget, R.id.tvMainWeather, R.id.tvMainKind1, R.id.tvMainKind2}) {
            findViewById(id).setOnClickListener(this);
        }
        // The record page is shown first.
        showPage(recordFragment);
    }

    private void showPage(Fragment page) {
        // commit() is asynchronous, so the page appears only once the transaction runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.flMainContainer, page).commit();
    }

    private void openKind(int titleRes, String url) {
        // Both static fields are set before startActivity because no extras are added to the
        // intent.
        HomeKindActivity.title = getString(titleRes);
        HomeKindActivity.url = url;
        startActivity(new Intent(this, HomeKindActivity.class));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvMainRecord) {
            showPage(recordFragment);
        } else if (id == R.id.tvMainBudget) {
            showPage(budgetFragment);
        } else if (id == R.id.tvMainWeather) {
            startActivity(new Intent(this, WeatherActivity.class));
        } else if (id == R.id.tvMainKind1) {
            // "tag_travel" and "tag_scenery" go into the url field unchanged.
            openKind(R.string.home_text1, "tag_travel");
        } else if (id == R.id.tvMainKind2) {
            openKind(R.string.home_text2, "tag_scenery");
        }
    }
}
