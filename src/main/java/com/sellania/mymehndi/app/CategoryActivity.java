/*
 * Shows the list of categories, built from a bundled JSON asset. onCreate runs in a fixed order:
 * it saves the screen size in Constant for PreviewActivity, finds the views, reads the asset text,
 * parses it into categoryList sorted by title, then attaches the adapter and starts the banner ad.
 * Parsing must come after reading because JSONParser works on strJSON. The adapter receives the
 * same list object. The options ripple opens a popup menu whose favorites item opens
 * FavoritesActivity.
 */
package com.sellania.mymehndi.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.sellania.mymehndi.R;
import com.sellania.mymehndi.adapters.AdtCategory;
import com.sellania.mymehndi.constant.Constant;
import com.sellania.mymehndi.models.Category;
import com.sellania.mymehndi.utils.RippleView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener, RippleView.OnRippleCompleteListener {
    AdtCategory adtCategory;
    RelativeLayout lnAds;
    AdView mAdView;
    RecyclerView recyViewList;
    RippleView rvOptions;
    /**
     * Raw asset text. If reading fails it stays empty, the parse then throws, and the list stays
     * empty.
     */
    String strJSON = "";
    /**
     * Filled in place rather than replaced, so the adapter that holds this same object sees the
     * parsed items.
     */
    List<Category> categoryList = new ArrayList<>();

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every item returns true, marking the click as handled, but only menu_fav has an action.
        if (menuItem.getItemId() == R.id.menu_fav) {
            startActivity(new Intent(this, FavoritesActivity.class));
            return true;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);
        // The screen size is stored globally here, and PreviewActivity later reads it to size the
        // full image.
        Constant.Device_Width = getResources().getDisplayMetrics().widthPixels;
        Constant.Device_Height = getResources().getDisplayMetrics().heightPixels;
        setFindVByIds();
        getData();
        JSONParser();
        setAdapter();
        initialAds();
        adsListener();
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
                // The ad strip becomes visible only once an ad loads, and is hidden on failure.
                CategoryActivity.this.lnAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error_code) {
                CategoryActivity.this.lnAds.setVisibility(View.GONE);
            }
        });
    }

    private void setFindVByIds() {
        this.rvOptions = (RippleView) findViewById(R.id.rvOptions);
        this.rvOptions.setOnRippleCompleteListener(this);
        this.mAdView = (AdView) findViewById(R.id.mAdView);
        this.lnAds = (RelativeLayout) findViewById(R.id.lnAds);
        this.recyViewList = (RecyclerView) findViewById(R.id.recyViewList);
        this.recyViewList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setAdapter() {
        this.adtCategory = new AdtCategory(this, this.categoryList);
        this.recyViewList.setAdapter(this.adtCategory);
    }

    private void JSONParser() {
        try {
            // The asset must be an object holding a mehndi array, and each entry needs id, title,
            // image and a collections array. A missing key throws out of the loop, so only the
            // entries before it are kept, and they stay unsorted because sortDataList is skipped.
            JSONArray arrayCategory = new JSONObject(this.strJSON).getJSONArray("mehndi");
            this.categoryList.clear();
            for (int i = 0; i < arrayCategory.length(); i++) {
                Category category = new Category();
                category.setId(arrayCategory.getJSONObject(i).getString("id"));
                category.setTitle(arrayCategory.getJSONObject(i).getString("title"));
                category.setImage(arrayCategory.getJSONObject(i).getString("image"));
                // collections stays as JSON text, not parsed here, and is handed on through the
                // intent.
                category.setCollections(arrayCategory.getJSONObject(i).getJSONArray("collections").toString());
                this.categoryList.add(category);
            }
            sortDataList(this.categoryList);
        } catch (Exception e) {
        }
    }

    private void getData() {
        this.strJSON = readFromAssets(this);
    }

    private void sortDataList(List<Category> list) {
        if (list.size() > 0) {
            Collections.sort(list, new Comparator<Category>() {
                @Override
                public int compare(Category category, Category category2) {
                    try {
                        // Case and surrounding spaces are ignored, so " b" sorts after "A". A null
                        // title throws inside the comparison, which then returns 0.
                        return category.getTitle().trim().compareToIgnoreCase(category2.getTitle().trim());
                    } catch (Exception e) {
                        return 0;
                    }
                }
            });
        }
    }

    public void showPopupWindow(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        popupMenu.setOnMenuItemClickListener(this);
        menuInflater.inflate(R.menu.menu_option, popupMenu.getMenu());
        popupMenu.show();
    }

    private String readFromAssets(Context context) {
        try {
            // readLine drops line breaks and they are not added back, so any break inside a JSON
            // string value disappears from the text.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("json_files/json_mehndi.txt")));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    sb.append(readLine);
                } else {
                    bufferedReader.close();
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            // Any read failure gives an empty string, which the JSON parser then throws on.
            return "";
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the options ripple is registered, and this check keeps any other ripple from
        // opening the menu.
        if (rippleView.getId() != R.id.rvOptions) {
            return;
        }
        showPopupWindow(rippleView);
    }
}
