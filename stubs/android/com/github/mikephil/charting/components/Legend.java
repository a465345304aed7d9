// Stand-in for MPAndroidChart's Legend: the form of the chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { DEFAULT, EMPTY }

    private LegendForm form = LegendForm.DEFAULT;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
