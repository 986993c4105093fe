/*
 * Full-screen image pager with a banner ad. start() packs a list of image URLs and a start index
 * into the intent, and initView copies them into the adapter and scrolls to that page.
 * onPageSelected keeps position in step with paging, so the download button saves whichever image
 * is showing. The download itself runs through ImageDownloader once the callback b() passed
 * alongside the storage permission is invoked.
 */
package com.pelvevik.ougsu.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.ad.AdActivity;
import com.pelvevik.ougsu.adapter.ImageDetailsAdapter;
import com.pelvevik.ougsu.util.DownloadListener;
import com.pelvevik.ougsu.util.ImageDownloader;
import com.pelvevik.ougsu.view.slide.SlidingRecyclerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.c.b.a;

import java.util.ArrayList;

public class ImgDetailActivity extends AdActivity implements ImageDetailsAdapter.PageSelectListener {

    @BindView(R.id.rv_image)
    SlidingRecyclerView rvImage;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_download)
    QMUIAlphaImageButton ivDownload;

    /**
     * Read from the intent once, then changed only by onPageSelected, and used to index imgList in
     * the download callback.
     */
    private ImageDetailsAdapter adapter;
    private int position = 0;
    /**
     * The activity's own copy, filled from the intent extra, so later changes to the caller's list
     * do not reach it.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_detail;
    }

    @Override
    protected void initView() {
        showBannerAd(findViewById(R.id.rl_ad), findViewById(R.id.ad_container));
        back.setOnClickListener(this::onBackClick);
        ivDownload.setOnClickListener(this::onDownloadClick);

        position = getIntent().getIntExtra("position", 0);
        // The activity passes itself as the PageSelectListener, which is how onPageSelected gets
        // called.
        adapter = new ImageDetailsAdapter(this, this);
        rvImage.setAdapter(adapter);
        // This extra must be present, because addAll throws on a null list; start() always
        // supplies it.
        imgList.addAll(getIntent().getStringArrayListExtra("imgList"));
        adapter.setImages(imgList);
        // Scrolling happens after setImages so that the target page exists; for example, position
        // 2 with three images opens on the third image.
        rvImage.scrollToPage(position);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onDownloadClick(View view) {
        // The first callback is empty, so only b() starts the download.
        a.a(mContext, "下载壁纸保存到手机", new a.a_2() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                // Reads position at the moment b() runs, so it saves the page selected at that
                // time.
                ImageDownloader.INSTANCE.download(mContext, imgList.get(position), new DownloadListener() {
                    @Override
                    public void onSuccess(String path) {
                        hideLoading();
                        Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail() {
                        // A failed download shows no message; only the loading state is hidden.
                        hideLoading();
                    }
                });
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * position is a zero-based index into imgList.
     */
    public static void start(Context context, int position, ArrayList<String> imgList) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", imgList);
        context.startActivity(intent);
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }
}
