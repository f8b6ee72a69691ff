/*
 * Shows one image full screen. For images opened from a category, it lets the user toggle the
 * image as a favorite. The intent extras drive the screen: preview names the mipmap to load,
 * image_id keys the favorites row, and from decides whether the toggle shows. isFavorite mirrors
 * whether a matching fav_id row exists. It is read from the database when the screen opens and
 * flipped only after an insert or delete succeeds. The database helper and the views must exist
 * before isFav and loadFullImage run.
 */
package com.sellania.mymehndi.app;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellania.mymehndi.R;
import com.sellania.mymehndi.constant.Constant;
import com.sellania.mymehndi.database.DBHelper;
import com.sellania.mymehndi.utils.RippleView;
import com.sellania.mymehndi.utils.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PreviewActivity extends AppCompatActivity implements RippleView.OnRippleCompleteListener {
    DBHelper dbHelper;
    ImageView ivFavoriteIcon;
    ImageView ivImage;
    RelativeLayout lnAds;
    AdView mAdView;
    RippleView rvAddToFavorites;
    RippleView rvBack;
    TextView tvHeaderTitle;
    String strImageID = "";
    String strPreviewImg = "";
    /**
     * Set to "Cat" or "Fav" by the adapters; any value other than "Cat" hides the toggle.
     */
    String From = "";
    /**
     * Stays false until checkFavoriteState finds a row, and so stays false for "Fav", where the
     * toggle is hidden.
     */
    boolean isFavorite = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview);
        if (this.dbHelper == null) {
            this.dbHelper = new DBHelper(this);
        }
        setfindVByIds();
        getData();
        isFav();
        loadFullImage();
        initialAds();
        adsListener();
    }

    private void getData() {
        // Requires all three extras as AdtSubCategory or AdtFavorites put them; without from, the
        // equalsIgnoreCase call in isFav would throw on null.
        this.From = getIntent().getExtras().getString("from");
        this.strImageID = getIntent().getExtras().getString("image_id");
        this.strPreviewImg = getIntent().getExtras().getString("preview");
    }

    // Only images opened from a category can be added to favorites
    private void isFav() {
        if (this.From.equalsIgnoreCase("Cat")) {
            this.rvAddToFavorites.setVisibility(View.VISIBLE);
            checkFavoriteState();
            return;
        }
        this.rvAddToFavorites.setVisibility(View.GONE);
    }

    private void checkFavoriteState() {
        try {
            // Looks up rows whose fav_id equals the image id; any match counts as a favorite, even
            // if there are several.
            Cursor cursor = this.dbHelper.getSelectedRecord("favorites", "fav_id", "fav_id", this.strImageID);
            if (cursor.getCount() == 0) {
                this.isFavorite = false;
                this.ivFavoriteIcon.setBackgroundResource(R.mipmap.ic_fav_unselected);
            } else {
                this.isFavorite = true;
                this.ivFavoriteIcon.setBackgroundResource(R.mipmap.ic_fav_selected);
            }
            cursor.close();
        } catch (Exception e) {
        }
    }

    private void setfindVByIds() {
        this.rvBack = (RippleView) findViewById(R.id.rvBack);
        this.rvBack.setOnRippleCompleteListener(this);
        this.rvAddToFavorites = (RippleView) findViewById(R.id.rvAddToFavorites);
        this.rvAddToFavorites.setOnRippleCompleteListener(this);
        this.tvHeaderTitle = (TextView) findViewById(R.id.tvHeaderTitle);
        this.ivFavoriteIcon = (ImageView) findViewById(R.id.ivFavoriteIcon);
        this.ivImage = (ImageView) findViewById(R.id.ivImage);
        this.mAdView = (AdView) findViewById(R.id.mAdView);
        this.lnAds = (RelativeLayout) findViewById(R.id.lnAds);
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
                PreviewActivity.this.lnAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error_code) {
                PreviewActivity.this.lnAds.setVisibility(View.GONE);
            }
        });
    }

    private void loadFullImage() {
        int identifier = getResources().getIdentifier(this.strPreviewImg, "mipmap", getPackageName());
        // The target size is the screen width and height that CategoryActivity saved in Constant.
        Glide.with(this).load(identifier).override(Constant.Device_Width, Constant.Device_Height).into(this.ivImage);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        // Back finishes the screen. The favorite ripple toggles based on the cached isFavorite and
        // does not query the database again.
        if (id != R.id.rvAddToFavorites) {
            if (id != R.id.rvBack) {
                return;
            }
            finish();
        } else if (this.isFavorite) {
            removeTopicsFromFavorites();
        } else {
            addTopicsToFavorites();
        }
    }

    private void removeTopicsFromFavorites() {
        // Only a result other than -1 clears the state and swaps the icon; on -1, nothing changes
        // on screen.
        if (this.dbHelper.deleteRecord("favorites", "fav_id", this.strImageID) != -1) {
            this.isFavorite = false;
            this.ivFavoriteIcon.setBackgroundResource(R.mipmap.ic_fav_unselected);
            Utility.getInstance().showErrorMessage(this, "Removed from favorites");
        }
    }

    private void addTopicsToFavorites() {
        ContentValues contentValues = new ContentValues();
        // These are the two values AdtFavorites needs later: the id for the preview intent and
        // deletion, and the image name for the thumbnail.
        contentValues.put("fav_id", this.strImageID);
        contentValues.put("fav_image", this.strPreviewImg);
        // Only a result other than -1 flips isFavorite and the icon; on -1 both are left as they
        // were.
        if (this.dbHelper.addNewRecord("favorites", contentValues) != -1L) {
            this.isFavorite = true;
            this.ivFavoriteIcon.setBackgroundResource(R.mipmap.ic_fav_selected);
            Utility.getInstance().showErrorMessage(this, "Added to favorites");
        }
    }
}
