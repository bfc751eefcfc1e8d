package com.welrivel.kids.common.ui.video;

import android.view.Surface;
import android.view.View;

/**
 * A view that renders video and reports its Surface lifecycle through IRenderCallback.
 */
public interface IRenderView {

    View getView();
    void addRenderCallback(IRenderCallback callback);



    public interface IRenderCallback {

        /**
         * The method will be invoked when surface created
         * @param surface The surface used for rendering
         */
        void onSurfaceCreate(Surface surface);

        /**
         * The method will be called when surface changed
         * @param w The width of the surface
         * @param h The height of the surface
         */
        void onSurfaceChanged(int w, int h);

        /**
         * The method will be called when surface about to be destroyed
         */
        void onSurfaceDestroyed();
    }

    void clearView();

}
