/*
 * Holds the fields of one voice package entry, set once in the constructor and exposed through the
 * interface getters. Only code in the same package can build one, since the constructor has no
 * access modifier. Equality compares every field, the hash mixes the same fields, and the text
 * form prints one labelled field per line, so all three methods must be updated together when a
 * field is added.
 */
package com.fenlerix.library.voiceupdate.model;

import java.util.Iterator;
import java.util.List;

public class VoiceUpdateModelImpl implements VoiceUpdateModel {

    private final String mId;
    private final long mDownloadSize;
    private final long mExtractSize;
    private final String mMd5;
    private final String mUrl;
    private final List<String> mAvailableLanguages;
    private final String mMaxAppVersion;
    private final String mMinAppVersion;
    private final String mType;
    private final String mFormat;
    private final long mVersion;

    /**
     * Stores each argument as given, with no checks. equals calls equals on every String field and
     * on the list, so those must be non-null for equals to return a result rather than throw;
     * hashCode treats a null as 0.
     */
    VoiceUpdateModelImpl(String id,
                         long downloadSize,
                         long extractSize,
                         String md5,
                         String url,
                         List<String> availableLanguages,
                         String maxAppVersion,
                         String minAppVersion,
                         String type,
                         String format,
                         long version
                         ){
        this.mId = id;
        this.mDownloadSize = downloadSize;
        this.mExtractSize = extractSize;
        this.mMd5 = md5;
        this.mUrl = url;
        this.mAvailableLanguages = availableLanguages;
        this.mMaxAppVersion = maxAppVersion;
        this.mMinAppVersion = minAppVersion;
        this.mType = type;
        this.mFormat = format;
        this.mVersion = version;
    }

    @Override
    public List<String> getAvailableLanguages() {
        return this.mAvailableLanguages;
    }

    @Override
    public long getDownloadSize() {
        return this.mDownloadSize;
    }

    @Override
    public long getExtractSize() {
        return this.mExtractSize;
    }

    @Override
    public String getFormat() {
        return mFormat;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getMaxAppVersion() {
        return mMaxAppVersion;
    }

    @Override
    public String getMd5() {
        return mMd5;
    }

    @Override
    public String getMinAppVersion() {
        return mMinAppVersion;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public long getVersion() {
        return mVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test makes an instance of any subclass unequal to this one, even with
        // identical fields; after it, the cast to the interface cannot fail.
        if (o == null || getClass() != o.getClass()) return false;

        VoiceUpdateModel that = (VoiceUpdateModel) o;

        // Compares field by field and returns false at the first difference; strings and the list
        // use equals, so two separate lists with the same languages in the same order count as
        // equal.
        if (!mId.equals(that.getId())) return false;
        if (mDownloadSize != that.getDownloadSize()) return false;
        if (mExtractSize != that.getExtractSize()) return false;
        if (!mMd5.equals(that.getMd5())) return false;
        if (!mUrl.equals(that.getUrl())) return false;
        if (!mAvailableLanguages.equals(that.getAvailableLanguages())) return false;
        if (!mMaxAppVersion.equals(that.getMaxAppVersion())) return false;
        if (!mMinAppVersion.equals(that.getMinAppVersion())) return false;
        if (!mType.equals(that.getType())) return false;
        if (!mFormat.equals(that.getFormat())) return false;
        if (mVersion != that.getVersion()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        // The cast keeps only the low 32 bits of the long, so sizes that differ only above bit 31
        // hash alike: 4294967297 casts to 1, the same as 1.
        result = 31 * result + (int) mDownloadSize;
        result = 31 * result + (int) mExtractSize;
        result = 31 * result + (mMd5 != null ? mMd5.hashCode() : 0);
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        result = 31 * result + (mAvailableLanguages != null ? mAvailableLanguages.hashCode() : 0);
        result = 31 * result + (mMaxAppVersion != null ? mMaxAppVersion.hashCode() : 0);
        result = 31 * result + (mMinAppVersion != null ? mMinAppVersion.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mFormat != null ? mFormat.hashCode() : 0);
        result = 31 * result + (int) mVersion;
        // The md5 hash is folded in a second time here; each step multiplies the running total by
        // 31, so the result depends on this exact order of fields.
        result = 31 * result + (mMd5 != null ? mMd5.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder tmp = new StringBuilder();
        tmp.append("id : ");
        tmp.append(mId);
        tmp.append("\n");

        tmp.append("download size : ");
        tmp.append(mDownloadSize);
        tmp.append("\n");

        tmp.append("extract size : ");
        tmp.append(mExtractSize);
        tmp.append("\n");

        tmp.append("md5 : ");
        tmp.append(mMd5);
        tmp.append("\n");

        tmp.append("url : ");
        tmp.append(mUrl);
        tmp.append("\n");

        // Every language is followed by a comma and space, the last one included: a list of en and
        // fr prints as language[en, fr, ] and an empty list as language[]; a null list throws
        // here.
        StringBuilder str = new StringBuilder();
        str.append("language");
        str.append("[");
        Iterator<String> i = mAvailableLanguages.iterator();
        while(i.hasNext()){
            str.append(i.next() + ", ");
        }
        str.append("]");

        tmp.append(str);
        tmp.append("\n");

        tmp.append("max app version : ");
        tmp.append(mMaxAppVersion);
        tmp.append("\n");

        tmp.append("min app version : ");
        tmp.append(mMinAppVersion);
        tmp.append("\n");

        tmp.append("type : ");
        tmp.append(mType);
        tmp.append("\n");

        tmp.append("format : ");
        tmp.append(mFormat);
        tmp.append("\n");

        // The version is the last line and gets no trailing newline.
        tmp.append("version : ");
        tmp.append(mVersion);

        return tmp.toString();
    }
}
