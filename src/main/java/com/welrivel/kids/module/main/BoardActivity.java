/*
 * Shows a ranking list with four period tabs: day, week, month and total. A tap on a tab goes to
 * selectBoard, which marks only that tab as selected and asks the presenter for the matching rank
 * type. The presenter answers through getRankSucc. That method refills the list the adapter was
 * given in initData. The whole RankList goes first and is drawn by BoardMeItemBinder, then each
 * Rank follows and is drawn by BoardItemBinder.
 */
package com.welrivel.kids.module.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.databinding.ActivityBoardBinding;
import com.welrivel.kids.module.main.binder.BoardItemBinder;
import com.welrivel.kids.module.main.binder.BoardMeItemBinder;
import com.welrivel.kids.module.main.presenter.IBoardPresenter;
import com.welrivel.kids.module.main.presenter.impl.BoardPresenter;
import com.welrivel.kids.module.main.view.IBoardView;
import com.welrivel.kids.net.model.Rank;
import com.welrivel.kids.net.model.RankList;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BoardActivity extends BaseActivity<ActivityBoardBinding, IBoardPresenter> implements IBoardView {
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * The adapter receives this list object once, in initData, so getRankSucc clears and refills
     * it instead of assigning a new list.
     */
    private List<Object> listData = new ArrayList<>();

    private static final int DAY_BOARD = 0;
    private static final int WEEK_BOARD = 1;
    private static final int MONTH_BOARD = 2;
    private static final int TOTAL_BOARD = 3;
    /**
     * -1 matches no tab, so the first selectBoard(DAY_BOARD) call from initData is not taken as a
     * repeat and does load data.
     */
    private int curBoardType = -1;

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
    protected IBoardPresenter bindPresenter() {
        return new BoardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_board;
    }

    @Override
    protected void setView() {
        mBinding.dayBoard.setOnClickListener(v -> {
            selectBoard(DAY_BOARD);
        });
        mBinding.weekBoard.setOnClickListener(v -> {
            selectBoard(WEEK_BOARD);
        });
        mBinding.monthBoard.setOnClickListener(v -> {
            selectBoard(MONTH_BOARD);
        });
        mBinding.totalBoard.setOnClickListener(v -> {
            selectBoard(TOTAL_BOARD);
        });

        // One list holds two item types, and the adapter picks a binder by the item's class: the
        // RankList header and the Rank rows.
        adapter.register(RankList.class, new BoardMeItemBinder());
        adapter.register(Rank.class, new BoardItemBinder());

        mBinding.list.setLayoutManager(new LinearLayoutManager(activity()));
        mBinding.list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mBinding.titleBar.title.setText("学习榜单");

        // Runs before selectBoard, so results from the first request land in the list the adapter
        // already shows.
        adapter.setItems(listData);

        selectBoard(DAY_BOARD);
    }

    private void selectBoard(int type) {
        // 重复点击直接返回
        if (type == curBoardType) {
            return;
        }

        // The tab is recorded before the request is sent. A second tap on the same tab while that
        // request is pending is therefore ignored. For example, two taps on week send only one
        // getRank(RANK_TYPE_WEEK).
        curBoardType = type;

        // All four tabs are cleared first, so after the switch at most one tab shows as selected.
        mBinding.dayBoard.setSelected(false);
        mBinding.weekBoard.setSelected(false);
        mBinding.monthBoard.setSelected(false);
        mBinding.totalBoard.setSelected(false);

        switch (curBoardType) {
            case DAY_BOARD:
                mBinding.dayBoard.setSelected(true);
                mPresenter.getRank(Constant.RANK_TYPE_DAYS);
                break;
            case WEEK_BOARD:
                mBinding.weekBoard.setSelected(true);
                mPresenter.getRank(Constant.RANK_TYPE_WEEK);
                break;
            case MONTH_BOARD:
                mBinding.monthBoard.setSelected(true);
                mPresenter.getRank(Constant.RANK_TYPE_MONTH);
                break;
            case TOTAL_BOARD:
                mBinding.totalBoard.setSelected(true);
                mPresenter.getRank(Constant.RANK_TYPE_ALL);
                break;
            // Any value other than the four constants leaves every tab unselected and sends no
            // request.
            default:
                break;
        }
    }

    @Override
    public void getRankSucc(RankList data) {
        // Marks the first row whose id equals the list's own id as "me". The break stops after
        // that first match, and if nothing matches, no row is marked.
        for (Rank rank : data.getRankListList()) {
            if (rank.getId() == data.getId()) {
                rank.setMe(true);
                break;
            }
        }

        // The header RankList sits at index 0, followed by the rows in the order received. For
        // example, 10 ranks give 11 adapter items.
        listData.clear();
        listData.add(data);
        listData.addAll(data.getRankListList());

        adapter.notifyDataSetChanged();
    }
}
