package maqj.com.lib.download.entity;

/**
 * One row of the download_info table: where a URL is saved, its size, the bytes done and the status
 * (0 new, 1 started, 2 size known, 3 paused, 4 failed, 5 done).
 */
public class DownloadInfo {
    private int id;
    private String url;
    private String filePath;
    private long length;
    private long finishedSize;
    private int status;
    private String version;
    private String createTime;
    private String updateTime;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public long getLength() { return length; }
    public void setLength(long length) { this.length = length; }
    public long getFinishedSize() { return finishedSize; }
    public void setFinishedSize(long finishedSize) { this.finishedSize = finishedSize; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getUpdateTime() { return updateTime; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
}
