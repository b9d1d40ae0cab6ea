/*
 * Dialog telling the player that an achievement rank was reached. The static factory inflates the
 * layout, fills the detail label and returns the view for the caller to show. The OK button only
 * dismisses it.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.DialogView;
import com.belratix.dolphin.model.Achievement;

import java.util.Locale;

public class AchievementUnlockedDialogView extends DialogView {

    protected TextView detailLabel;

    public AchievementUnlockedDialogView(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.achievement_unlocked_dialog_view, this, true);
        detailLabel = (TextView) findViewById(R.id.achievement_detail_label);
        findViewById(R.id.okay_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static AchievementUnlockedDialogView viewWithAchievement(Context context, Achievement achievement, int rank) {
        AchievementUnlockedDialogView view = new AchievementUnlockedDialogView(context);
        // For example, an achievement named Chef at rank 2 with threshold 50 reads "Chef: Rank 2
        // (50)". The rank must be one that achievementRank accepts.
        view.detailLabel.setText(String.format(Locale.ENGLISH, "%s: Rank %d (%d)", achievement.name, rank,
                achievement.achievementRank(rank).threshold));
        return view;
    }
}
