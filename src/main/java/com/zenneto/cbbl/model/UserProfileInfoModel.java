/*
 * Carries one validation group's password and PIN policy values, plus an int image value, across
 * Android components as a Parcelable. writeToParcel writes the ten strings and then the int, and
 * the Parcel constructor reads them back in that same sequence. The CREATOR is how the framework
 * calls that constructor when it rebuilds the object. Between transfers the object is mutable
 * through plain setters, and the policy values stay as unparsed strings.
 */
package com.zenneto.cbbl.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProfileInfoModel implements Parcelable {
    private String validationGroupId;

    private String validationGroupName;

    private  String message;

    private String example;

    private String wrongAttempts;

    private String passHistorySize;

    private String passExpiryPeriod;

    private String warningPeriod;

    private String hibernationPeriod;

    private String pinExpiryPeriod;

    /**
     * This is the only non-string field. It is written last with writeInt and read last with
     * readInt, so it must stay last in both methods unless both move together.
     */
    private int cardImage;

    public UserProfileInfoModel(String validationGroupId, String validationGroupName, String message, String example, String wrongAttempts, String passHistorySize, String passExpiryPeriod, String warningPeriod, String hibernationPeriod, String pinExpiryPeriod, int cardImage) {
        this.validationGroupId = validationGroupId;
        this.validationGroupName = validationGroupName;
        this.message = message;
        this.example = example;
        this.wrongAttempts = wrongAttempts;
        this.passHistorySize = passHistorySize;
        this.passExpiryPeriod = passExpiryPeriod;
        this.warningPeriod = warningPeriod;
        this.hibernationPeriod = hibernationPeriod;
        this.pinExpiryPeriod = pinExpiryPeriod;
        this.cardImage = cardImage;
    }


    /**
     * The fields are read in exactly the order writeToParcel writes them. If a field is added or
     * reordered in only one of the two methods, every later value shifts into the wrong field. For
     * example, a string inserted before message would land in example, and readInt would then
     * consume string data for cardImage.
     */
    protected UserProfileInfoModel(Parcel in) {
        validationGroupId = in.readString();
        validationGroupName = in.readString();
        message = in.readString();
        example = in.readString();
        wrongAttempts = in.readString();
        passHistorySize = in.readString();
        passExpiryPeriod = in.readString();
        warningPeriod = in.readString();
        hibernationPeriod = in.readString();
        pinExpiryPeriod = in.readString();
        cardImage = in.readInt();
    }

    /**
     * Android locates this object by its public static final name CREATOR when unparceling.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<UserProfileInfoModel> CREATOR = new Creator<UserProfileInfoModel>() {
        @Override
        public UserProfileInfoModel createFromParcel(Parcel in) {
            return new UserProfileInfoModel(in);
        }

        @Override
        public UserProfileInfoModel[] newArray(int size) {
            return new UserProfileInfoModel[size];
        }
    };

    public String getValidationGroupId() {
        return validationGroupId;
    }

    public void setValidationGroupId(String validationGroupId) {
        this.validationGroupId = validationGroupId;
    }

    public String getValidationGroupName() {
        return validationGroupName;
    }

    public void setValidationGroupName(String validationGroupName) {
        this.validationGroupName = validationGroupName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getWrongAttempts() {
        return wrongAttempts;
    }

    public void setWrongAttempts(String wrongAttempts) {
        this.wrongAttempts = wrongAttempts;
    }

    public String getPassHistorySize() {
        return passHistorySize;
    }

    public void setPassHistorySize(String passHistorySize) {
        this.passHistorySize = passHistorySize;
    }

    public String getPassExpiryPeriod() {
        return passExpiryPeriod;
    }

    public void setPassExpiryPeriod(String passExpiryPeriod) {
        this.passExpiryPeriod = passExpiryPeriod;
    }

    public String getWarningPeriod() {
        return warningPeriod;
    }

    public void setWarningPeriod(String warningPeriod) {
        this.warningPeriod = warningPeriod;
    }

    public String getHibernationPeriod() {
        return hibernationPeriod;
    }

    public void setHibernationPeriod(String hibernationPeriod) {
        this.hibernationPeriod = hibernationPeriod;
    }

    public String getPinExpiryPeriod() {
        return pinExpiryPeriod;
    }

    public void setPinExpiryPeriod(String pinExpiryPeriod) {
        this.pinExpiryPeriod = pinExpiryPeriod;
    }

    public int getCardImage() {
        return cardImage;
    }

    public void setCardImage(int cardImage) {
        this.cardImage = cardImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(validationGroupId);
        parcel.writeString(validationGroupName);
        parcel.writeString(message);
        parcel.writeString(example);
        parcel.writeString(wrongAttempts);
        parcel.writeString(passHistorySize);
        parcel.writeString(passExpiryPeriod);
        parcel.writeString(warningPeriod);
        parcel.writeString(hibernationPeriod);
        parcel.writeString(pinExpiryPeriod);
        parcel.writeInt(cardImage);
    }
}
