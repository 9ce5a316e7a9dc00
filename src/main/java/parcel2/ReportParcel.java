package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import model.QisEpisode;

/**
 * Wraps a QisEpisode. The reading constructor mirrors writeToParcel field for field. A Parcel has
 * no field names, so one added, dropped or moved field shifts every later value.
 */
public class ReportParcel implements Parcelable {
    public static final Creator<ReportParcel> CREATOR = new Creator<ReportParcel>() {
        @Override
        public ReportParcel createFromParcel(Parcel in) {
            return new ReportParcel(in);
        }

        @Override
        public ReportParcel[] newArray(int size) {
            return new ReportParcel[size];
        }
    };
    final QisEpisode data;
    public ReportParcel(QisEpisode r) {
        this.data = r;
    }
    public QisEpisode getData() {
        return this.data;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(this.data.getWork());
        p.writeString(this.data.getDateTime());
        p.writeString(this.data.getText());
        p.writeString(this.data.getLink());
        // nullable values are preceded by a presence flag
        if (this.data.getStatus() == null) {
            p.writeByte((byte) 0);
        } else {
            p.writeByte((byte) 1);
            p.writeInt(this.data.getStatus());
        }
        p.writeString(this.data.getTheme());
        p.writeString(this.data.getTag());
        p.writeString(this.data.getSourceId());
        p.writeString(this.data.getSource());
        p.writeString(this.data.getImage());
        p.writeString(this.data.getTvg());
        p.writeString(this.data.getTno());
        p.writeString(this.data.getTsz());
        p.writeString(this.data.getTx());
        p.writeString(this.data.getSgs());
        // Rnd goes as a plain int with no presence flag, unlike status and jd.
        p.writeInt(this.data.getRnd());
        p.writeString(this.data.getSoname());
        p.writeString(this.data.getLength());
        p.writeString(this.data.getImageTitle());
        p.writeString(this.data.getSource2());

        p.writeString(this.data.getConsult());
        p.writeString(this.data.getCrypt());
        p.writeString(this.data.getArticle());
        p.writeString(this.data.getArticleTitle());
        p.writeString(this.data.getType());
        p.writeString(this.data.getTypeName());
        // Same pattern as status: 0 means null with no double following, and 1 means a double
        // follows.
        if (this.data.getJd() == null) {
            p.writeByte((byte) 0);
        } else {
            p.writeByte((byte) 1);
            p.writeDouble(this.data.getJd());
        }
        p.writeString(this.data.getKeyword());
        p.writeString(this.data.getImageCredit());
        p.writeString(this.data.getImageList());
        p.writeString(this.data.getCategory());
        p.writeInt(this.data.getImageId());
        // hasContent travels as one byte, 1 for true and 0 for false.
        p.writeByte((byte) (this.data.hasContent() ? 1 : 0));
    }
    protected ReportParcel(Parcel in) {
        this.data = new QisEpisode();
        // A null work becomes an empty string on read, so a null written here comes back as ""
        // rather than null.
        String work = in.readString();
        this.data.setWork(work == null? "" :work);
        this.data.setDateTime(in.readString());
        this.data.setText(in.readString());
        this.data.setLink(in.readString());
        // The flag byte must be read first, because it decides whether an int follows at all.
        this.data.setStatus(in.readByte() == 0? null : in.readInt());
        this.data.setTheme(in.readString());
        this.data.setTag(in.readString());
        this.data.setSourceId(in.readString());
        this.data.setSource(in.readString());
        this.data.setImage(in.readString());
        this.data.setTvg(in.readString());
        this.data.setTno(in.readString());
        this.data.setTsz(in.readString());
        this.data.setTx(in.readString());
        this.data.setSgs(in.readString());
        this.data.setRnd(in.readInt());
        this.data.setSoname(in.readString());
        this.data.setLength(in.readString());
        this.data.setImageTitle(in.readString());
        this.data.setSource2(in.readString());
        this.data.setConsult(in.readString());
        this.data.setCrypt(in.readString());
        this.data.setArticle(in.readString());
        this.data.setArticleTitle(in.readString());
        this.data.setType(in.readString());
        this.data.setTypeName(in.readString());
        this.data.setJd(in.readByte() == 0? null : in.readDouble());
        this.data.setKeyword(in.readString());
        this.data.setImageCredit(in.readString());
        this.data.setImageList(in.readString());
        this.data.setCategory(in.readString());
        this.data.setImageId(in.readInt());
        // Any nonzero byte reads as true.
        this.data.setHasContent(in.readByte() != 0);
    }


}
