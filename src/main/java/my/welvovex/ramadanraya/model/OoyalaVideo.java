/*
 * Holds one video rendition's details: stream URL and type, codecs, bitrates, frame size, file
 * size, profile and whether it is the source file.
 */
package my.welvovex.ramadanraya.model;

public class OoyalaVideo {

    String muxing_format;
    long video_height;
    long audio_bitrate;

    String url;
    String stream_type;
    /**
     * This is a boxed Long, unlike the other numeric fields, so it can be null, and unboxing a
     * null value in a caller would throw.
     */
    Long average_video_bitrate;
    String video_codec;
    String audio_codec;
    long file_size;
    boolean is_source;
    long video_width;
    String profile;

    public String getProfile() {
        return profile;
    }

    public long getVideoHeight() {
        return video_height;
    }

    public long getVideoWidth() { return video_width;    }

    public boolean isSource(){return is_source;}

    public long getFileSize(){return file_size;}

    public String getAudioCodec(){return audio_codec;}

    public String getVideoCodec(){return video_codec;}

    public Long getAverageVideoBitrate(){return average_video_bitrate;}

    public String getStreamType(){return stream_type;}

    public String getUrl(){return url;}

    public long getAudioBitrate(){return audio_bitrate;}

    public String getMuxingFormat(){return muxing_format;}
}
