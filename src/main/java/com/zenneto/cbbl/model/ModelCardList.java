/*
 * Pairs an int image value with a card name, both set once through private setters. The object has
 * no public way to change after it is built.
 */
package com.zenneto.cbbl.model;

public class ModelCardList {

    private int cardImage;
    private String cardName;

    public ModelCardList(int cardImage, String cardName) {
        setCardImage(cardImage);
        setCardName(cardName);
    }

    public int getCardImage() {
        return cardImage;
    }

    private void setCardImage(int cardImage) {
        this.cardImage = cardImage;
    }

    public String getCardName() {
        return cardName;
    }

    private void setCardName(String cardName) {
        this.cardName = cardName;
    }
}
