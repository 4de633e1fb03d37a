package com.solvano.xgbz.ui.activity;

class MainTitleUpdater implements Runnable {
    final MainActivity activity;

    MainTitleUpdater(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no pointsView, neither the text nor the stored points are updated.
        if (activity.pointsView != null) {
            activity.pointsView.setText(activity.pointsText);
            activity.getUserData().userPoint.saveValue(activity.points);
        }
    }
}
