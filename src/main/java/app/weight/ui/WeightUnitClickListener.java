/*
 * Handles taps on the two unit labels of the weight screen: token 0 selects kilograms and any
 * other token selects pounds. Both paths mark the tapped label selected and the other unselected,
 * even when the unit is already active. Only an actual switch changes the unit text, flips
 * isMetric, converts activity.weight, and posts a DelayedScroll so the ruler scrolls to the
 * converted value.
 */
package app.weight.ui;

import android.view.View;

import com.valledex.gymworkout.ui.component.weight.SelectWeightActivity;

import app.util2.AppUtils;

import databinding.SelectWeightBinding;

public final class WeightUnitClickListener implements View.OnClickListener {

    public final int token;
    /**
     * Held alongside the activity because the kilogram path also reaches a scroll view through
     * activity.getBinding().
     */
    public final SelectWeightBinding $binding;
    public final SelectWeightActivity activity;

    public WeightUnitClickListener(SelectWeightBinding $binding, SelectWeightActivity activity, int token) {
        this.token = token;
        this.$binding = $binding;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        SelectWeightActivity activity = this.activity;
        SelectWeightBinding binding = this.$binding;
        switch (this.token) {
            case 0: {
                binding.tvKg.setSelected(true);
                binding.tvLb.setSelected(false);
                // Skipped when already metric, so repeated taps on kg never convert the weight a
                // second time.
                if (!activity.isMetric) {
                    String string = activity.getString(2131821143);
                    binding.tvUnit.setText(string);
                    activity.isMetric = true;
                    binding.ruler.setKgUnit(true);
                    // lb -> kg, never below the ruler's minimum of 30
                    float kg = activity.weight * 0.45359236F;
                    float rounded;
                    if (kg < 30.0F) {
                        rounded = 30.0F;
                    } else {
                        // The converted weight is formatted and parsed back, so the stored value
                        // matches what tvWeight shows. formatOneDecimal must therefore return text
                        // that Float.parseFloat accepts.
                        rounded = Float.parseFloat(AppUtils.formatOneDecimal(kg));
                    }
                    activity.weight = rounded;
                    String text = AppUtils.formatOneDecimal(rounded);
                    binding.tvWeight.setText(text);
                    float weight = activity.weight;
                    View scrollView = activity.getBinding().rulerKg;
                    // The offset puts 20 scroll units per kilogram above 30. For example, 30 kg
                    // scrolls to 0 and 68 kg scrolls to 760. Token 0 casts rulerKg to
                    // HorizontalScrollView when the posted runnable runs.
                    scrollView.post(new DelayedScroll(scrollView, (weight - 30.0F) * 20.0F, 0));
                }
                return;
            }
            default: {
                binding.tvLb.setSelected(true);
                binding.tvKg.setSelected(false);
                if (activity.isMetric) {
                    String string = activity.getString(2131821199);
                    binding.tvUnit.setText(string);
                    activity.isMetric = false;
                    binding.ruler.setKgUnit(false);
                    // kg -> lb
                    String text = AppUtils.formatOneDecimal(
                            activity.weight = Float.parseFloat(AppUtils.formatOneDecimal(activity.weight * 2.2046225F)));
                    binding.tvWeight.setText(text);
                    // Uses 20 scroll units per pound above 61, with no lower clamp. For example,
                    // 71 lb gives 200, while 60 lb gives -20.
                    float offset = (activity.weight - 61.0F) * 20.0F;
                    // Token 1 scrolls binding.scrollView, a different view from the rulerKg used
                    // by the kilogram path.
                    DelayedScroll scroll = new DelayedScroll(binding, offset, 1);
                    binding.scrollView.post(scroll);
                }
                return;
            }
        }
    }
}
