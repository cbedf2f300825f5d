/*
 * Pairs one activity with a ParallaxBackLayout and keeps every live helper on one static stack
 * shared by all instances, so a layout being dragged can find and draw the activity below it. A
 * helper is pushed when constructed and stays on the stack until unregister. attach moves the
 * window's content into the layout, so it must run after that content exists. Most other calls
 * forward to the layout.
 */
package com.dravator.xinhuasdk.base.parallaxbacklayout;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import java.util.Stack;

public class ParallaxBackHelper {

	private ParallaxBackLayout backLayout;
	/**
	 * Ordered by construction; the top is the newest activity, so its size also answers
	 * hasPrevious.
	 */
	private static final Stack<ParallaxBackHelper> activityStack = new Stack<ParallaxBackHelper>();
	private Activity activity;

	public ParallaxBackHelper(Activity activity) {
		this.activity = activity;
        backLayout = new ParallaxBackLayout(activity);
		activityStack.push(this);
	}

	public Activity getActivity() {
		return activity;
	}

	public ParallaxBackLayout getBackLayout() {
		return backLayout;
	}

	public ParallaxBackLayout.SideslipCloseListener getSideslipCloseListener(){
	    if(backLayout!=null){
	        return backLayout.getCallGestureSideslipClose();
        }
	    return null;
    }

	public ParallaxBackHelper getPreviousHelper() {
		if (activityStack.size() >= 2) {
			// search counts from the top starting at 1, so the index from the bottom is size minus
			// that, and one less is the helper pushed just before. Example: stack [A, B, C], C
			// gives 3 - 1 - 1 = 1, which is B; a helper not on the stack gets -1, giving an
			// out-of-range index and null.
			int helperIndex = activityStack.search(ParallaxBackHelper.this);
			int previousIndex = activityStack.size() - helperIndex - 1;
			if (previousIndex >= 0 && previousIndex < activityStack.size()) {
				return activityStack.elementAt(previousIndex);
			}
		}
		return null;
	}

	public boolean hasPrevious() {
		return activityStack.size() >= 2;
	}

	public void unregister() {
		activityStack.remove(this);
	}

	public void attach() {
        backLayout.attachToActivity(this);
	}

	/**
	 * You can call this method if you want finish Activity<p>
	 * 结束Activity,增强与ParallaxBackLayout的交互
	 */
	public void scrollToFinish() {
		getBackLayout().smoothClose();
	}

	public void drawContent(Canvas canvas) {
		getBackLayout().getContentView().draw(canvas);
	}

	public View findViewById(int id) {
		if (backLayout != null) {
			return backLayout.findViewById(id);
		}
		return null;
	}

	public void setGestureEnabled(boolean isForbid) {
		getBackLayout().setEnableGesture(isForbid);
	}

	public void setSideslipCloseListener(ParallaxBackLayout.SideslipCloseListener closeListener){
		if(closeListener!=null){
			if(backLayout!=null){
                backLayout.setCallGestureSideslipClose(closeListener);
            }
		}
	}
}
