/*
 * Loads every row of the favorites table into favoritesList and shows it in a two-column grid
 * through AdtFavorites, or shows the empty-state layout when the table has no rows. The list and
 * the empty-state view are both handed to the adapter, which updates them as favorites are
 * removed. The views must be found before getLocalData runs, because loading uses lnNoDataFound
 * and recyViewList. The back ripple finishes the activity.
 */
package com.sellania.mymehndi.app;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sellania.mymehndi.R;
import com.sellania.mymehndi.adapters.AdtFavorites;
import com.sellania.mymehndi.database.DBHelper;
import com.sellania.mymehndi.models.Favorites;
import com.sellania.mymehndi.utils.RippleView;
import com.sellania.mymehndi.utils.SpacesItemDecoration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends AppCompatActivity implements RippleView.OnRippleCompleteListener {
    AdtFavorites adtFavorites;
    DBHelper dbHelper;
    List<Favorites> favoritesList = new ArrayList<>();
    RelativeLayout lnAds;
    LinearLayout lnNoDataFound;
    AdView mAdView;
    GridLayoutManager manager;
    RecyclerView recyViewList;
    RippleView rvBack;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_favorites);
        setFindVByIds();
        initialAds();
        adsListener();
        getLocalData();
    }

    private void initialAds() {
        this.mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void adsListener() {
        this.mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                FavoritesActivity.this.lnAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error_code) {
                FavoritesActivity.this.lnAds.setVisibility(View.GONE);
            }
        });
    }

    private void getLocalData() {
        if (this.dbHelper == null) {
            this.dbHelper = new DBHelper(this);
        }
        // Column 1 is read as the favorite's id and column 2 as its image name; column 0 is not
        // used.
        Cursor allRecord = this.dbHelper.getAllRecord("favorites");
        // With no rows the adapter is never created, so the grid has no adapter and only the empty
        // view shows.
        if (allRecord.getCount() > 0) {
            this.favoritesList.clear();
            if (allRecord.moveToFirst()) {
                do {
                    Favorites favorites = new Favorites();
                    favorites.setId(allRecord.getString(1));
                    favorites.setPreview_image(allRecord.getString(2));
                    this.favoritesList.add(favorites);
                } while (allRecord.moveToNext());
            }
            showNoDataView();
            setAdapter();
        } else {
            showNoDataView();
        }
        // The cursor is closed on both branches, after its rows have been copied into the list.
        allRecord.close();
    }

    private void showNoDataView() {
        if (this.favoritesList.size() == 0) {
            this.lnNoDataFound.setVisibility(View.VISIBLE);
        } else {
            this.lnNoDataFound.setVisibility(View.GONE);
        }
    }

    private void setAdapter() {
        this.adtFavorites = new AdtFavorites(this, this.favoritesList, this.lnNoDataFound);
        this.recyViewList.setAdapter(this.adtFavorites);
    }

    private void setFindVByIds() {
        this.mAdView = (AdView) findViewById(R.id.mAdView);
        this.lnAds = (RelativeLayout) findViewById(R.id.lnAds);
        this.rvBack = (RippleView) findViewById(R.id.rvBack);
        this.lnNoDataFound = (LinearLayout) findViewById(R.id.lnNoDataFound);
        this.recyViewList = (RecyclerView) findViewById(R.id.recyViewList);
        this.recyViewList.addItemDecoration(new SpacesItemDecoration(6));
        setRecyclerGridView();
        this.rvBack.setOnRippleCompleteListener(this);
    }

    private void setRecyclerGridView() {
        // Two columns, to match AdtFavorites sizing each cell to half the screen width.
        this.manager = new GridLayoutManager(this, 2);
        this.recyViewList.setLayoutManager(this.manager);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Ripples other than back are ignored.
        if (rippleView.getId() != R.id.rvBack) {
            return;
        }
        finish();
    }
}
