/*
 * Parses newline-separated lines of the form first|second into SpinnerCommonElement pairs, keeping
 * their order.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment.adapter;

import com.zenneto.cbbl.activity.dynamicBillPayment.SpinnerCommonElement;

import java.util.ArrayList;

public class GenerateSpinnerElement {
    public ArrayList<SpinnerCommonElement> getSpinnerElement(String str) {
        String[] s = str.split("\n");

        ArrayList<SpinnerCommonElement> elements = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            // Lines without a pipe are skipped; for a line a|b|c only a and b are used.
            if (s[i].split("\\|").length > 1) {
                elements.add(new SpinnerCommonElement(s[i].split("\\|")[0], s[i].split("\\|")[1]));
            }
        }
        return elements;
    }
}
