package activation;

public class DiskSpaceResult {
    private String name;
    private String checksum;
    private String type;
    private String location;
    private long size;
    private long timestamp;
    
    DiskSpaceResult() { }
    
    public DiskSpaceResult(String name, String checksum, String type, 
            String location, long size, long timestamp) {
        this.name = name;
        this.checksum = checksum;
        this.type = type;
        this.location = location;
        this.size = size;
        this.timestamp = timestamp;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final void setChecksum(String value) {
        checksum = value;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String value) {
        type = value;
    }
}
