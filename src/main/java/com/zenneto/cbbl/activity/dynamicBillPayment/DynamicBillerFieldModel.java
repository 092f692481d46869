/*
 * Describes one input field for a dynamic bill form: its kind, label, placeholder, type, allowed
 * values, name and flags. The constructor sets all of them once, and they are exposed only through
 * getters, since there are no setters.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment;

public class DynamicBillerFieldModel {

    private String fieldType;
    private String label;
    private String placeholder;
    /**
     * Kept as a string, as renderable is, whereas readOnly is a boolean; the constructor stores
     * whatever text it is given without checking it.
     */
    private String required;
    private String type;
    private String values;
    private String name;
    private String renderable;
    private boolean readOnly;

    public DynamicBillerFieldModel(String fieldType, String label, String placeholder, String required, String type,
                                   String values, String name, String renderable, boolean readOnly) {
        this.fieldType = fieldType;
        this.label = label;
        this.placeholder = placeholder;
        this.required = required;
        this.type = type;
        this.values = values;
        this.name = name;
        this.renderable = renderable;
        this.readOnly = readOnly;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getLabel() {
        return label;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getRequired() {
        return required;
    }

    public String getType() {
        return type;
    }

    public String getValues() {
        return values;
    }

    public String getName() {
        return name;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public String getRenderable() {
        return renderable;
    }
}
