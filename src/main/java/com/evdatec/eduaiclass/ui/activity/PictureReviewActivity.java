/*
 * Shows one image full screen in a gesture-enabled view: onCreate sets up the window and layout,
 * finds the back row and image view, then loads the path from the "photo" extra with Glide.
 * initWidget has to run before initData, since Glide loads into gvImage.
 */
package com.evdatec.eduaiclass.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.util.statusBar.StatusBarHelper;

/**
 * 图片详情查看 Activity
 */
public class PictureReviewActivity extends AppCompatActivity {

    LinearLayout llBack;
    GestureImageView gvImage;

    /**
     * Stays empty if there is no intent; getStringExtra replaces it with null when the "photo"
     * extra is absent.
     */
    String photoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarHelper.init().setStatusTextColor(true, this);
        setContentView(R.layout.activity_picture_review);

        initWidget();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            photoPath = intent.getStringExtra("photo");
        }
        Glide.with(this)
                .load(photoPath)
                .into(gvImage);
    }

    private void initWidget() {
        llBack=findViewById(R.id.ll_back);
        gvImage=findViewById(R.id.iv_img);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
