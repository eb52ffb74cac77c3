package app.report;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * SeekBar listener that updates one score and its color-coded label.
 * Colors use ARGB int values: green(>=80) / orange(>=60) / red(<60).
 * Each call updates the label, re-colors the text, and triggers refreshScores().
 */
public final class ScoreSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final ReportEditFragment fragment;
   public final int index;
   public final TextView valueText;

   public ScoreSeekListener(ReportEditFragment fragment, int index, TextView valueText) {
      this.fragment = fragment;
      this.index = index;
      this.valueText = valueText;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      ReportEditFragment fragment = this.fragment;
      // The index must lie inside fragment.scores. The score is stored before refreshScores so
      // that it reads the new value.
      fragment.scores[this.index] = progress;
      TextView tv = this.valueText;
      tv.setText(String.valueOf(progress));
      // Thresholds are inclusive: 80 is green, 79 orange, 59 red.
      tv.setTextColor(progress >= 80 ? 0xFF52C41A : (progress >= 60 ? 0xFFFAAD14 : 0xFFFF4D4F));
      fragment.refreshScores();
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
