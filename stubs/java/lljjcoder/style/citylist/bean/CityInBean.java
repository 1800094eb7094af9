// Working replacement for the lljjcoder city picker's CityInBean as this app uses it (not the published
// library): one city from the server's city list, handed between screens as a Parcelable.
package lljjcoder.style.citylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class CityInBean implements Parcelable, Serializable {

    private String area_id;
    private String area_name;
    private String pingyin;
    private String area_hot;
    private boolean click;

    public CityInBean() {
    }

    protected CityInBean(Parcel in) {
        area_id = in.readString();
        area_name = in.readString();
        pingyin = in.readString();
        area_hot = in.readString();
        click = in.readByte() != 0;
    }

    /** The city with this name, or null when the list has none. */
    public static CityInBean findCity(List<CityInBean> list, String name) {
        if (list != null && name != null) {
            for (CityInBean city : list) {
                if (city != null && name.equals(city.getArea_name())) {
                    return city;
                }
            }
        }
        return null;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getPingyin() {
        return pingyin;
    }

    /** "1" for a hot city. */
    public String getArea_hot() {
        return area_hot;
    }

    public boolean getClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area_id);
        dest.writeString(area_name);
        dest.writeString(pingyin);
        dest.writeString(area_hot);
        dest.writeByte((byte) (click ? 1 : 0));
    }

    public static final Creator<CityInBean> CREATOR = new Creator<CityInBean>() {
        @Override
        public CityInBean createFromParcel(Parcel in) {
            return new CityInBean(in);
        }

        @Override
        public CityInBean[] newArray(int size) {
            return new CityInBean[size];
        }
    };
}
