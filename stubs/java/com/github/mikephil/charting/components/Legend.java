// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting): the charts here draw no legend; it only keeps its settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
