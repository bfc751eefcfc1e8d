package com.welrivel.kids.module.study.view;

import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.net.model.Training;

import java.util.List;

public interface IReadListView extends IView {
    /**
     * The tree code is passed back together with the list it belongs to.
     */
    void getTrainingListSucc(List<Training> trainingList, String parentTreeCode);
}
