/*
 * Callback for a screen that receives the ranking list once it has loaded.
 */
package com.welrivel.kids.module.main.view;

import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.net.model.RankList;

public interface IBoardView extends IView {
    void getRankSucc(RankList rankList);
}
