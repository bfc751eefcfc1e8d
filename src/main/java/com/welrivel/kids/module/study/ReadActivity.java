/*
 * Shows documents in a swipeable pager with a horizontal thumbnail strip. The documents come
 * either from a training list passed by intent or from a net-disk file list handed over through
 * shared preferences, and fromNetDisk picks which list every index refers to. curSelectedIndex
 * ties the pager, strip highlight, previous/next buttons and title counter together. Each page
 * change ends the reading record of the page being left, with its current PDF page, then opens a
 * record for the new page. The add-word button runs presenter round trips: look the word up, ask
 * reset or overwrite if it exists, check it translates, then open an image picker.
 */
package com.welrivel.kids.module.study;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.OnSelectedListItemClickListener;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.util.RxBus;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.databinding.ActivityReadBinding;
import com.welrivel.kids.event.PdfDownloadedEvent;
import com.welrivel.kids.module.other.IThreeBtnDialogCallback;
import com.welrivel.kids.module.study.binder.ReadNetDiskPreviewItemBinder;
import com.welrivel.kids.module.study.binder.ReadPreviewItemBinder;
import com.welrivel.kids.module.study.presenter.IReadPresenter;
import com.welrivel.kids.module.study.presenter.impl.ReadPresenter;
import com.welrivel.kids.module.study.view.IReadView;
import com.welrivel.kids.net.model.FlashCard;
import com.welrivel.kids.net.model.NetDiskFile;
import com.welrivel.kids.net.model.Training;
import com.hwangjr.rxbus.annotation.Subscribe;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ReadActivity extends BaseActivity<ActivityReadBinding, IReadPresenter> implements IReadView {

    ArrayList<Training> trainingList;    //父目录下的文件列表

    /**
     * Picks the source list: true reads netDiskfileList, false reads trainingList. Set from the
     * launching intent or saved state through the bundler.
     */
    boolean fromNetDisk = false;

    /**
     * Filled by loadNetDiskFileList; updateCurPdfPage writes back into its entries the page
     * reached in each file.
     */
    private List<NetDiskFile> netDiskfileList = new ArrayList<>();

    private MultiTypeAdapter previewAdapter = new MultiTypeAdapter();
    AddWordDialogFragment addWordDialogFragment;
    /**
     * Set in the existing-word dialog: true resets the word to new, false keeps its learning
     * progress. It is passed on to the image picker.
     */
    boolean isReset = false;
    private ReadVPAdapter vpAdapter;
    /**
     * Index of the shown file in whichever list fromNetDisk selects; shared by the pager,
     * thumbnail strip, buttons, title and records.
     */
    private int curSelectedIndex = 0;
    /**
     * Id from the latest startRecordSucc; null until the first record starts, and while null
     * updateCurPdfPage ends nothing.
     */
    Integer curRecordId;

    /**
     * Thumbnail handler for training items. An item is highlighted when its id matches the current
     * file, and a click moves the pager to the first entry with that id, which then runs
     * onPageSelected.
     */
    private OnSelectedListItemClickListener onListItemClickListener = new OnSelectedListItemClickListener() {
        @Override
        public boolean isItemSelected(Object object) {
            Training training = (Training) object;
            return training.getId() == trainingList.get(curSelectedIndex).getId();
        }

        @Override
        public void onItemClick(Object object) {
            Training training = (Training) object;
            for (int i = 0; i < trainingList.size(); i++) {
                if (trainingList.get(i).getId() == training.getId()) {
                    mBinding.imageVp.setCurrentItem(i);
                    return;
                }
            }
        }
    };

    /**
     * Net-disk counterpart of the handler above, matching items by fsId instead of id.
     */
    private OnSelectedListItemClickListener onNetDiskFileListItemClickListener = new OnSelectedListItemClickListener() {
        @Override
        public boolean isItemSelected(Object object) {
            NetDiskFile netDiskFile = (NetDiskFile) object;
            return TextUtils.equals(netDiskFile.getFsId(), netDiskfileList.get(curSelectedIndex).getFsId());
        }

        @Override
        public void onItemClick(Object object) {
            NetDiskFile netDiskFile = (NetDiskFile) object;
            for (int i = 0; i < netDiskfileList.size(); i++) {
                if (netDiskfileList.get(i).getFsId() == netDiskFile.getFsId()) {
                    mBinding.imageVp.setCurrentItem(i);
                    return;
                }
            }
        }
    };


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle outState) {
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected IReadPresenter bindPresenter() {
        return new ReadPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    protected void setView() {
        // The dialog reference is kept so later steps can dismiss it once the word reaches the
        // image picker or the user cancels; cancel here clears it.
        mBinding.titleBar.addBtn.setOnClickListener(view->{
            addWordDialogFragment = Bundler.addWordDialogFragment()
                    .create().setCallback(new IAddWordDialogCallback() {
                        @Override
                        public void ok(String word) {
                            judgeWordOK(word);
                        }
                        @Override
                        public void cancel() {
                            addWordDialogFragment = null;
                        }
                    });
            addWordDialogFragment.show(getSupportFragmentManager(), "add_card");
        });
        // Step the pager by one; updatePreNextBtn hides each button at its end of the list.
        mBinding.preBtn.setOnClickListener(view->mBinding.imageVp.setCurrentItem(curSelectedIndex-1));
        mBinding.nextBtn.setOnClickListener(view->mBinding.imageVp.setCurrentItem(curSelectedIndex+1));

        vpAdapter = new ReadVPAdapter(this);
        mBinding.imageVp.setAdapter(vpAdapter);
        mBinding.imageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Must run while curSelectedIndex still points at the page being left, so the page
                // reached there is saved and that record ended.
                updateCurPdfPage();

                // Notify the old thumbnail before the index moves and the new one after, so the
                // highlight follows; e.g. going from 2 to 3 redraws items 2 and 3.
                previewAdapter.notifyItemChanged(curSelectedIndex, "PAYLOAD_SELECTED");
                curSelectedIndex = position;
                previewAdapter.notifyItemChanged(curSelectedIndex, "PAYLOAD_SELECTED");
                updatePreNextBtn();

                // Title shows a 1-based counter, e.g. position 0 of 5 gives 1/5, and a record is
                // started for the file now shown.
                if(fromNetDisk) {
                    mBinding.titleBar.title.setText((position+1) + "/" + netDiskfileList.size());
                    mPresenter.startRecordByBaidu(netDiskfileList.get(curSelectedIndex).getFullFileName());
                } else {
                    mBinding.titleBar.title.setText((position+1) + "/" + trainingList.size());
                    mPresenter.startRecord(trainingList.get(curSelectedIndex).getClientUserResourceFile().getId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a page toggles full-screen reading. It hides the title bar, thumbnail strip and
        // status bar, or shows them again, with the strip only when there is more than one file.
        vpAdapter.setOnClickListener(view->{
            String id = fromNetDisk ? netDiskfileList.get(curSelectedIndex).getFsId() : ""+trainingList.get(curSelectedIndex).getId();
            Log.e("kke","onPageSelected page = " + vpAdapter.getPdfCurPage(id));
            if(mBinding.titleBar.getRoot().getVisibility() == View.VISIBLE) {
                mBinding.titleBar.getRoot().setVisibility(View.GONE);
                mBinding.previewList.setVisibility(View.GONE);
                hideStatusBar(true);
            } else {
                int fileCount = fromNetDisk ? netDiskfileList.size() : trainingList.size();
                mBinding.titleBar.getRoot().setVisibility(View.VISIBLE);
                if (fileCount > 1) {
                    mBinding.previewList.setVisibility(View.VISIBLE);
                }
                hideStatusBar(false);
            }
        });

        // Each item class has its own binder, so the strip renders whichever list initData sets
        // into it.
        previewAdapter.register(Training.class, new ReadPreviewItemBinder(onListItemClickListener));
        previewAdapter.register(NetDiskFile.class, new ReadNetDiskPreviewItemBinder(onNetDiskFileListItemClickListener));
        mBinding.previewList.setLayoutManager(new LinearLayoutManager(activity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.previewList.setAdapter(previewAdapter);
        mBinding.previewList.setItemViewCacheSize(-1);
    }

    @Override
    protected void initData() {
        // Registers this activity on the bus so onPdfDownloadedEvent receives download events.
        RxBus.get().register(this);
        // Push the title bar down by the status-bar height so it sits below the status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mBinding.titleBar.getRoot().getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();

        // Net-disk start opens at the watched file. The title shows n/total for several files or
        // the file name for one.
        if(fromNetDisk) {
            loadNetDiskFileList();
            if(netDiskfileList.size() > 1) {
                mBinding.titleBar.title.setText((curSelectedIndex+1) + "/" + netDiskfileList.size());
            } else {
                mBinding.titleBar.title.setText(netDiskfileList.get(curSelectedIndex).getFileName());
            }
            updatePreNextBtn();
            vpAdapter.setDataByBaidu(netDiskfileList);
            mBinding.imageVp.setCurrentItem(curSelectedIndex);
            vpAdapter.notifyDataSetChanged();

            // The thumbnail strip is shown only when there is more than one file.
            if (netDiskfileList.size() > 1) {
                previewAdapter.setItems(netDiskfileList);
                previewAdapter.notifyDataSetChanged();
                mBinding.previewList.setVisibility(View.VISIBLE);
            }
            // For a non-zero start index, setCurrentItem above changes page and onPageSelected
            // starts the record. At index 0 the page does not change, so the record starts here.
            if(curSelectedIndex == 0) {
                mPresenter.startRecordByBaidu(netDiskfileList.get(curSelectedIndex).getFullFileName());
            }
        } else {
            // Intent start always begins at the first training and starts its record at once.
            if (trainingList.size() > 1) {
                mBinding.titleBar.title.setText("1/" + trainingList.size());
            } else {
                mBinding.titleBar.title.setText(trainingList.get(0).getClientUserResourceFile().getFileName());
            }
            curSelectedIndex = 0;
            updatePreNextBtn();
            vpAdapter.setData(trainingList);
            vpAdapter.notifyDataSetChanged();

            if (trainingList.size() > 1) {
                previewAdapter.setItems(trainingList);
                previewAdapter.notifyDataSetChanged();
                mBinding.previewList.setVisibility(View.VISIBLE);
            }
            mPresenter.startRecord(trainingList.get(curSelectedIndex).getClientUserResourceFile().getId());
        }
    }

    /**
     * Reads the list stored under NET_DISK_FILE_LIST_KEY and removes the key, so the hand-over is
     * consumed once. The first entry flagged as watching becomes the start index; with none
     * flagged the index stays as it was.
     */
    private void loadNetDiskFileList(){
        ArrayList<NetDiskFile> tempDiskFileList = (ArrayList)SharedPreferencesUtils.spLoadObject(this, "NET_DISK_FILE_LIST_KEY");
        SharedPreferencesUtils.spRemove(this, "NET_DISK_FILE_LIST_KEY");

        for(int i = 0; i < tempDiskFileList.size(); i++) {
            if (tempDiskFileList.get(i).isWatching()) {
                curSelectedIndex = i;
                break;
            }
        }
        netDiskfileList.addAll(tempDiskFileList);
    }

    final void judgeWordOK(String word) {
        wantAddWord = word;
        mPresenter.getFlashCardByWord(word);
    }

    /**
     * Word and existing card id carried across the async presenter callbacks of the add-word flow;
     * the id is -1 for a word not yet in the library.
     */
    String wantAddWord;
    int wantUpdateWordId;
    private void updatePreNextBtn() {
        int fileCount = fromNetDisk ? netDiskfileList.size() : trainingList.size();
        mBinding.preBtn.setVisibility(curSelectedIndex == 0 ? View.GONE : View.VISIBLE);
        // The pre-decrement turns the count into the last index, e.g. with 3 files next is hidden
        // at index 2, while previous is hidden at index 0.
        mBinding.nextBtn.setVisibility(curSelectedIndex == --fileCount ? View.GONE : View.VISIBLE);
    }

    private void updateCurPdfPage(){
        // Skip when the index is past the list end. Otherwise, once a record exists, store the
        // current PDF page on the file and end the record with that page.
        if(curSelectedIndex >= (fromNetDisk ? netDiskfileList.size() : trainingList.size())) return;
        if(curRecordId != null) {
            if(fromNetDisk) {
                int curPage = vpAdapter.getPdfCurPage(netDiskfileList.get(curSelectedIndex).getFsId());
                netDiskfileList.get(curSelectedIndex).setCurrentFrameTime(curPage);
                mPresenter.endRecord(curRecordId, curPage);
            } else {
                int curPage = vpAdapter.getPdfCurPage("" + trainingList.get(curSelectedIndex).getId());
                trainingList.get(curSelectedIndex).setCurrentFrameTime(curPage);
                mPresenter.endRecord(curRecordId, curPage);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Leaving saves the reached page and ends the record; for net-disk files the list, with
        // each file's page, is then handed to GlobalManager.
        super.onBackPressed();
        updateCurPdfPage();
        if(fromNetDisk) {
            GlobalManager.getInstance().updateNetDiskFsToCurTime(netDiskfileList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vpAdapter.onDestory();
    }

    @Override
    public void startRecordSucc(int id) {
        curRecordId = id;
    }

    @Override
    public void endRecordSucc() {

    }

    @Override
    public void getFlashCardByWordSucc(FlashCard flashCard) {
        // No card or a non-positive id means a new word: id -1 and straight on to the
        // translatability check. For an existing word the dialog says reset makes it new and
        // overwrite keeps its progress; cancel also closes the add-word dialog.
        if(flashCard == null || flashCard.getId() <= 0) {
            wantUpdateWordId = -1;
            mBinding.titleBar.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    mPresenter.isWordTranslatable(wantAddWord);
                }
            });
        } else {
            wantUpdateWordId = flashCard.getId();
            Bundler.threeBtnDialogFragment("单词已在词库中!重置则将单词设置为新单词,覆盖则保留原有学习进度.")
                    .middleBtnText("重置").okBtnText("覆盖").create()
                    .setCallback(new IThreeBtnDialogCallback() {
                        @Override
                        public void ok() {
                            isReset = false;
                            mPresenter.isWordTranslatable(wantAddWord);
                        }

                        @Override
                        public void middle() {
                            isReset = true;
                            mPresenter.isWordTranslatable(wantAddWord);
                        }

                        @Override
                        public void cancel() {
                            if(addWordDialogFragment != null) {
                                addWordDialogFragment.dismissAllowingStateLoss();
                                addWordDialogFragment = null;
                            }
                        }
                    })
                    .show(activity().getSupportFragmentManager(), "has_word");
        }
    }

    @Override
    public void isWordTranslatableSucc(boolean translatable) {
        // A translatable word opens the image picker with the word, card id and reset choice, then
        // the add-word dialog closes. Otherwise a not-found toast asks for another word and the
        // dialog stays open.
        if(translatable) {
            Bundler.selectImageDialogFragment(wantAddWord, wantUpdateWordId, isReset)
                    .create()
                    .show(activity().getSupportFragmentManager(), "select_image");
            if(addWordDialogFragment != null) {
                addWordDialogFragment.dismissAllowingStateLoss();
                addWordDialogFragment = null;
            }
        } else {
            showToast("查询不到该单词，请重新输入");
        }
    }

    @Subscribe
    public void onPdfDownloadedEvent(PdfDownloadedEvent event) {
        // A finished download refreshes every thumbnail whose source URL matches: play URL for
        // net-disk files, OSS path for trainings. There is no break, so duplicate matches all
        // update.
        if(fromNetDisk) {
            for(int i = 0;i < netDiskfileList.size(); i++) {
                if(TextUtils.equals(netDiskfileList.get(i).getPlayUrl(), event.url)) {
                    previewAdapter.notifyItemChanged(i);
                }
            }
        } else {
            for (int i = 0; i < trainingList.size(); i++) {
                if (TextUtils.equals(trainingList.get(i).getClientUserResourceFile().getOssPath(), event.url)) {
                    previewAdapter.notifyItemChanged(i);
                }
            }
        }
    }
}
