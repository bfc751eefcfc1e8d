/*
 * Browses a tree of trainings in a four-column grid. The root level is requested with a null tree
 * code and shown in the grid. Tapping a folder requests its children, which then open together in
 * ReadActivity. Tapping a single file opens ReadActivity with just that file.
 */
package com.welrivel.kids.module.study;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.OnListItemClickListener;
import com.welrivel.kids.databinding.ActivityReadListBinding;
import com.welrivel.kids.module.study.binder.ReadListItemBinder;
import com.welrivel.kids.module.study.presenter.IReadListPresenter;
import com.welrivel.kids.module.study.presenter.impl.ReadListPresenter;
import com.welrivel.kids.module.study.view.IReadListView;
import com.welrivel.kids.net.model.Training;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ReadListActivity extends BaseActivity<ActivityReadListBinding, IReadListPresenter> implements IReadListView {

    private MultiTypeAdapter adapter = new MultiTypeAdapter();

    private List<Training> list = new ArrayList<>();

    /**
     * Directories are loaded by their tree code, and files open alone in the reader. An item that
     * is neither does nothing.
     */
    private OnListItemClickListener onListItemClickListener = new OnListItemClickListener() {
        @Override
        public void onItemClick(Object object) {
            Training training = (Training) object;
            if (training.getClientUserResourceFile().isDir()) {
                mPresenter.getTrainingList(training.getClientUserResourceFile().getTreeCode());
            } else if (training.getClientUserResourceFile().isFile()) {
                ArrayList<Training> list = new ArrayList<>();
                list.add(training);
                Bundler.readActivity().trainingList(list).start(activity());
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
    protected IReadListPresenter bindPresenter() {
        return new ReadListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_list;
    }

    @Override
    protected void setView() {
        adapter.register(Training.class, new ReadListItemBinder(onListItemClickListener));
        mBinding.list.setLayoutManager(new GridLayoutManager(activity(), 4));
        mBinding.list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Title reads "picture books"; the grid is bound to the list, which stays empty until the
        // root reply arrives.
        mBinding.titleBar.title.setText("绘本");
        adapter.setItems(list);
        mPresenter.getTrainingList(null);
    }

    /**
     * An empty reply shows a no-data toast and closes the screen 3000 ms later, at any level. A
     * null tree code marks the root reply, which fills the grid; otherwise the folder's whole list
     * goes to ReadActivity.
     */
    @Override
    public void getTrainingListSucc(List<Training> list, String treeCode) {
        if (list.size() == 0) {
            showToast("暂无数据");
            mBinding.titleBar.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishView();
                }
            },3000);
        } else {
            if (treeCode == null) {
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                Bundler.readActivity().trainingList((ArrayList)list).start(activity());
            }
        }
    }


}
