package com.zenneto.cbbl.activity.walletSendMoney.pojo;

/**
 * A wallet tile: its drawable resource id and its name.
 */
public class ModelMyWallet {
    private int images;
    private String name;

    public ModelMyWallet(int images, String name) {
        this.images = images;
        this.name = name;
    }

    public int getImages() {
        return images;
    }

    public String getName() {
        return name;
    }
}
