/*
 * Wraps the list of AnnouncementModel items found under the JSON key "pop", which can be read and
 * replaced through a getter and a setter. It implements Parcelable by writing that single list as
 * a typed list and rebuilding it through AnnouncementModel.CREATOR in the Parcel constructor.
 */
package com.welmetia.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.main.model.AnnouncementModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAnnouncementResponse implements Parcelable {
    @SerializedName("pop")
    private List<AnnouncementModel> announcementModelList;

    public List<AnnouncementModel> getAnnouncementModelList() {
        return announcementModelList;
    }

    public void setAnnouncementModelList(List<AnnouncementModel> announcementModelList) {
        this.announcementModelList = announcementModelList;
    }

    public static final Parcelable.Creator<GetAnnouncementResponse> CREATOR = new Parcelable.Creator<GetAnnouncementResponse>() {
        @Override
        public GetAnnouncementResponse createFromParcel(Parcel in) {
            return new GetAnnouncementResponse(in);
        }

        @Override
        public GetAnnouncementResponse[] newArray(int size) {
            return new GetAnnouncementResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and restored as null by the Parcel constructor, so
        // callers must still null-check the list after a round trip.
        dest.writeTypedList(announcementModelList);
    }

    public GetAnnouncementResponse() {
    }

    protected GetAnnouncementResponse(Parcel in) {
        this.announcementModelList = in.createTypedArrayList(AnnouncementModel.CREATOR);
    }
}
