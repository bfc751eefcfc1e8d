/*
 * Dialog for choosing up to five pictures for a word's flash card, mixing images the presenter
 * finds online with photos picked from the device album. imageList backs the four-column grid: an
 * empty string at index 0 is the add tile that opens the album, album paths sit right after it,
 * and online URLs follow. Selection is kept separately in selectedImageSet. On OK, selected local
 * paths are compressed and uploaded first, and the returned URLs are merged with the selected
 * online ones before the card is added or updated. Either success closes the dialog.
 */
package com.welrivel.kids.module.study;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseDialogFragment;
import com.welrivel.kids.common.util.DisplayUtil;
import com.welrivel.kids.common.util.ImageUtils;
import com.welrivel.kids.common.util.PhotoCallBack;
import com.welrivel.kids.databinding.DialogFragmentSelectImageBinding;
import com.welrivel.kids.module.study.binder.AddWordImageItemBinder;
import com.welrivel.kids.module.study.presenter.ISelectImagePresenter;
import com.welrivel.kids.module.study.presenter.impl.SelectImagePresenter;
import com.welrivel.kids.module.study.view.ISelectImageView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectImageDialogFragment extends BaseDialogFragment<DialogFragmentSelectImageBinding, ISelectImagePresenter> implements ISelectImageView {
    public static final int REQUEST_CODE_SELECT_IMAGE_ALBUM = 1001;
    /**
     * Filled by Bundler.inject in initInjector. word drives the search and the card, wordId
     * chooses update or add, and isReset is passed on only when updating.
     */
    @Arg
    String word;
    @Arg
    int wordId;
    @Arg
    boolean isReset;
    private MultiTypeAdapter imageAdapter = new MultiTypeAdapter();
    /**
     * Ordering is kept as the optional empty add tile first, then album paths, then online URLs.
     * Each edit is followed by the matching adapter notify call.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Album paths already added. It is used to skip duplicates and to count toward the five that
     * hide the add tile.
     */
    private Set<String> localImageSet = new HashSet<>();
    /**
     * Entries the user ticked, capped at five by onItemClick. At submit time, an http prefix
     * separates online URLs from local paths.
     */
    private Set<String> selectedImageSet = new HashSet<>();
    OnAddWordImageItemClickListener onAddWordImageItemClickListener = new OnAddWordImageItemClickListener() {


        @Override
        public void onDeleteBtnClick(Object item) {
            // Deselects the path, then removes its tile and its album entry.
            String path = (String) item;
            if (selectedImageSet.contains(path)) {
                selectedImageSet.remove(path);
            }
            for (int i = 0; i < imageList.size(); i++) {
                if (TextUtils.equals(path, imageList.get(i))) {
                    imageList.remove(i);
                    imageAdapter.notifyItemRemoved(i);
                    break;
                }
            }
            localImageSet.remove(path);
            // After the removal, the first entry is non-empty only when the add tile was hidden by
            // five local photos, so the tile is put back at the top.
            if (imageList.get(0).length() > 0) {
                imageList.add(0, "");
                imageAdapter.notifyItemInserted(0);
            }
        }

        @Override
        public boolean isItemSelected(Object item) {
            String path = (String) item;
            return selectedImageSet.contains(path);
        }

        @Override
        public void onItemClick(Object item) {
            String path = (String) item;
            // The empty-string entry is the add tile, so clicking it opens the album instead of
            // toggling a selection.
            if (path.length() == 0) {
                goAlbum();
                return;
            }
            if (selectedImageSet.contains(path)) {
                selectedImageSet.remove(path);
            } else {
                // A sixth selection is refused with a toast and nothing changes. Deselecting is
                // always allowed.
                if (selectedImageSet.size() >= 5) {
                    showToast("最多可添加5张图片");
                    return;
                }
                selectedImageSet.add(path);
            }
            int position = getUrlPosition(path);
            if (position >= 0) {
                // The payload turns the refresh into a partial update of that one cell.
                imageAdapter.notifyItemChanged(position, "PAYLOAD_SELECTED");
            }
        }
    };

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle bundle) {
        Bundler.saveState(this, bundle);
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        Bundler.restoreState(this, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_select_image;
    }

    @Override
    protected ISelectImagePresenter bindPresenter() {
        return new SelectImagePresenter();
    }

    @Override
    protected void setView() {
        mBinding.okBtn.setOnClickListener(v -> {
            submit();
        });
        mBinding.cancelBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        mBinding.protocolBtn.setOnClickListener(v -> {
                    Bundler.webActivity("用户协议", "https://app.example/privacy-policy")
                            .needScroll(true)
                            .start(activity());
                }
        );
        mBinding.refreshBtn.setOnClickListener(v -> {
            mPresenter.searchImageForFlashCard(word);
        });
        // Each row has three 10dp gaps, and their 30dp total is shared out as realSpace, 7.5dp per
        // column. Column 0 gets right 7.5, column 1 left 2.5 and right 5, column 2 left 5 and
        // right 2.5, and column 3 left 7.5. Every column therefore loses 7.5dp of width, and each
        // gap between neighbours adds up to 10dp.
        int space = DisplayUtil.dp2Px(10);
        int realSpace = DisplayUtil.dp2Px(30) / 4;
        imageAdapter.register(String.class, new AddWordImageItemBinder(onAddWordImageItemClickListener));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity(), 4);
        mBinding.imageList.setLayoutManager(gridLayoutManager);
        mBinding.imageList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildLayoutPosition(view);
                outRect.bottom = space;
                int column = itemPosition % 4;
                switch (column) {
                    case 0:
                        outRect.right = realSpace;
                        break;
                    case 1:
                        outRect.left = space - realSpace;
                        outRect.right = realSpace - outRect.left;
                        break;
                    case 2:
                        outRect.right = space - realSpace;
                        outRect.left = realSpace - outRect.right;
                        break;
                    case 3:
                        outRect.left = realSpace;
                        break;
                }
            }
        });
        mBinding.imageList.setAdapter(imageAdapter);
        // Runs after every layout. Once the grid is taller than 344dp, it is pinned to that fixed
        // height with its weight removed, so it stops growing with the list.
        mBinding.imageList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int maxHeight = DisplayUtil.dp2Px(344);
                if (mBinding.imageList.getHeight() > maxHeight) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.imageList.getLayoutParams();
                    params.height = maxHeight;
                    params.weight = 0;
                    mBinding.imageList.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog closes only through its own buttons or after a successful save.
        setCancelable(false);
        imageAdapter.setItems(imageList);
        mPresenter.searchImageForFlashCard(word);
    }

    private void goAlbum() {
        // The album opens only after read-storage permission is granted, and a denial does
        // nothing. The pick returns in onActivityResult under REQUEST_CODE_SELECT_IMAGE_ALBUM.
        requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE_ALBUM);
            }
        });
    }

    private void getImageFromAlbum(String path) {
        // A path that was already added is ignored. A new photo goes to index 1, just behind the
        // add tile, so the newest comes first. When the fifth local photo arrives, the add tile at
        // index 0 is removed, and onDeleteBtnClick brings it back.
        if (localImageSet.contains(path)) {
            return;
        }
        localImageSet.add(path);
        imageList.add(1, path);
        imageAdapter.notifyItemInserted(1);
        if (localImageSet.size() >= 5) {
            imageList.remove(0);
            imageAdapter.notifyItemRemoved(0);
        }
    }

    private void submit() {
        // Local selections must be uploaded first, and the card is then saved from uploadSucc.
        // With no local selections, the selected online URLs go straight to the card.
        List<String> localImageList = getLocalImageList();
        if (localImageList.size() > 0) {
            List<String> compressImageList = new ArrayList<>();
            for (String path : localImageList) {
                // Each local path is replaced by the path that ImageUtils.getSmallEnoughImage
                // returns before the upload.
                compressImageList.add(ImageUtils.getSmallEnoughImage(activity(), path));
            }
            mPresenter.upload(word, compressImageList);
        } else {
            submit(getOnlineImageList());
        }
    }

    private void submit(List<String> picUrlList) {
        // A wordId of 0 or more updates that card and passes isReset along. A negative one, such
        // as -1, adds a new card for the word.
        if (wordId >= 0) {
            mPresenter.updateFlashCard(wordId, picUrlList, isReset, word);
        } else {
            mPresenter.addFlashCard(word, picUrlList);
        }
    }

    /**
     * Returns the index of the first matching entry, or -1 when the URL is absent.
     */
    private int getUrlPosition(String url) {
        for (int i = 0; i < imageList.size(); i++) {
            if (TextUtils.equals(imageList.get(i), url)) {
                return i;
            }
        }
        return -1;
    }

    private List<String> getLocalImageList() {
        List<String> localImageList = new ArrayList<>();
        for (String url : selectedImageSet) {
            // Anything that does not start with http counts as a local file path, including the
            // add tile if it were ever selected.
            if (!url.startsWith("http")) {
                localImageList.add(url);
            }
        }
        return localImageList;
    }

    private List<String> getOnlineImageList() {
        List<String> onlineImageList = new ArrayList<>();
        for (String url : selectedImageSet) {
            if (url.startsWith("http")) {
                onlineImageList.add(url);
            }
        }
        return onlineImageList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMAGE_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image is resolved to a file path by ImageUtils. Success adds it
                    // to the grid, and failure shows a toast.
                    ImageUtils.getPhotoURLByAlbum(activity(), data, new PhotoCallBack() {
                        @Override
                        public void onFailure() {
                            showToast("图片异常");
                        }

                        @Override
                        public void onSuccess(String path) {
                            getImageFromAlbum(path);
                        }
                    });

                }
                break;
        }
    }

    @Override
    public void searchImageForFlashCardSucc(List<String> urlList) {
        // A refresh keeps the add tile, the album photos and any selected online URLs, and drops
        // unselected online ones. It walks backwards so that each removal does not shift entries
        // not yet visited, then appends the new results.
        for (int i = imageList.size() - 1; i >= 0; i--) {
            String url = imageList.get(i);
            if (url.startsWith("http") && !selectedImageSet.contains(url)) {
                imageList.remove(i);
            }
        }
        // An empty list means no result has arrived yet, so the add tile is created before the
        // first URLs.
        if (imageList.size() == 0) {
            imageList.add("");
        }
        imageList.addAll(urlList);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadSucc(List<String> urlList) {
        // Merges the selected online URLs with the ones just returned for the uploaded photos, and
        // saves the card with both.
        List<String> picUrlList = getOnlineImageList();
        picUrlList.addAll(urlList);
        submit(picUrlList);
    }

    @Override
    public void addFlashCardSucc() {
        showMiddleToast(R.drawable.icon_middle_toast_ok, "闪卡已添加完成");
        dismissAllowingStateLoss();
    }

    /**
     * Updating shows the same toast as adding and closes the dialog the same way.
     */
    @Override
    public void updateFlashCardSucc() {
        showMiddleToast(R.drawable.icon_middle_toast_ok, "闪卡已添加完成");
        dismissAllowingStateLoss();
    }
}
