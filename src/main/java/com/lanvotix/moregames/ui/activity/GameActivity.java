/*
 * Loads the game list once, in onCreate, and shows it in a two-column grid through
 * GameListAdapter. The progress view is hidden on every outcome. The empty view appears when the
 * call fails, returns a non-2xx status or carries no data list.
 */
package com.lanvotix.moregames.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.GameResponse;

import app.adapters.GameListAdapter;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the games; a game's row opens its instructions and then the game.
 */
public class GameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(AppConfig.title);

        RecyclerView list = findViewById(R.id.game_list);
        // The adapter is attached only when the reply arrives, so the grid stays blank behind the
        // progress view until then.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        ApiClient.getService(this).create(ApiService.class).getGame().enqueue(new Callback<GameResponse>() {
            @Override
            public void onResponse(@NonNull Call<GameResponse> call, @NonNull Response<GameResponse> response) {
                findViewById(R.id.game_progress).setVisibility(View.GONE);
                // A null list means the reply had no data key. An empty list still gets an
                // adapter, showing an empty grid without the empty view.
                if (response.isSuccessful() && response.body().getData() != null) {
                    list.setAdapter(new GameListAdapter(GameActivity.this, response.body().getData()));
                } else {
                    findViewById(R.id.game_empty).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GameResponse> call, @NonNull Throwable t) {
                findViewById(R.id.game_progress).setVisibility(View.GONE);
                findViewById(R.id.game_empty).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, acts as back.
        onBackPressed();
        return true;
    }
}
