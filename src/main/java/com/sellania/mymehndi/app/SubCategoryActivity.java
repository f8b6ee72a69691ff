/*
 * Shows one category's sub-items in a three-column grid, built from a JSON array passed in the
 * launching intent, with a banner ad and a back control. onCreate binds the views first, then
 * parses the intent extras into subCategoryList, then wraps that list in the adapter, then
 * requests an ad and attaches a listener that shows or hides the ad container. When the back
 * ripple reports completion, the screen closes.
 */
package com.sellania.mymehndi.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellania.mymehndi.R;
import com.sellania.mymehndi.adapters.AdtSubCategory;
import com.sellania.mymehndi.models.SubCategory;
import com.sellania.mymehndi.utils.RippleView;
import com.sellania.mymehndi.utils.SpacesItemDecoration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SubCategoryActivity extends AppCompatActivity implements RippleView.OnRippleCompleteListener {
    AdView mAdView;
    String strJSON = "";
    RippleView rvBack;
    RecyclerView recyViewList;
    TextView tvHeaderTitle;
    RelativeLayout lnAds;

    GridLayoutManager manager;
    AdtSubCategory adtSubCategory;
    /**
     * Created here rather than in getData so the adapter receives a list object even when parsing
     * throws before any entry is added.
     */
    List<SubCategory> subCategoryList = new ArrayList<SubCategory>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategory);

        // Views must be bound before getData writes the header title and before setAdapter sets
        // the RecyclerView's adapter.
        setfindVByIds();
        getData();
        setAdapter();
        initialAds();
        adsListener();
    }

    private void setAdapter() {
        adtSubCategory = new AdtSubCategory(SubCategoryActivity.this, subCategoryList);
        recyViewList.setAdapter(adtSubCategory);
    }

    private void getData() {
        String cat_id = getIntent().getStringExtra("cat_id");
        String cat_title = getIntent().getStringExtra("cat_title").toUpperCase();
        tvHeaderTitle.setText(cat_title);

        // The "collection" extra is read as a JSON array of objects, each with string fields "id"
        // and "image".
        strJSON = getIntent().getStringExtra("collection");
        // Any parse failure or missing key is swallowed: entries added before the failure stay, so
        // the grid shows that partial list, possibly empty.
        try {
            JSONArray arrayCategory = new JSONArray(strJSON);
            // Clearing first makes a repeated call rebuild the list instead of appending
            // duplicates.
            subCategoryList.clear();
            for (int i = 0; i < arrayCategory.length(); i++) {
                SubCategory objSC = new SubCategory();
                // Each id joins the item id and the category id, e.g. item "12" in category "5"
                // becomes "12-5", so equal item ids from different categories give different
                // strings.
                objSC.setId(arrayCategory.getJSONObject(i).getString("id") + "-" + cat_id);
                objSC.setPreview_image(arrayCategory.getJSONObject(i).getString("image"));
                subCategoryList.add(objSC);
            }
            Log.e("Array", "" + subCategoryList.size());
        } catch (Exception e) {
        }
    }

    private void initialAds() {
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void adsListener() {
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // The ad container becomes visible only once an ad has actually loaded.
                lnAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error_code) {
                // On failure the container is removed from layout, so it takes no space.
                lnAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    private void setfindVByIds() {
        rvBack = (RippleView) findViewById(R.id.rvBack);
        rvBack.setOnRippleCompleteListener(this);
        mAdView = (AdView) findViewById(R.id.mAdView);
        lnAds = (RelativeLayout) findViewById(R.id.lnAds);
        tvHeaderTitle = (TextView) findViewById(R.id.tvHeaderTitle);
        recyViewList = (RecyclerView) findViewById(R.id.recyViewList);
        recyViewList.addItemDecoration(new SpacesItemDecoration(4));
        setRecyclerGridView();
    }

    private void setRecyclerGridView() {
        // Span count 3 puts three items on each row.
        manager = new GridLayoutManager(this, 3);
        recyViewList.setLayoutManager(manager);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only rvBack is handled; completions from any other ripple view are ignored.
        switch (rippleView.getId()) {
            case R.id.rvBack:
                finish();
                break;
        }
    }
}
