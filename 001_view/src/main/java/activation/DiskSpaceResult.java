/*
 * Plain data holder for a status, a required and an available space value kept as text, and an
 * error type string, each with a getter and setter, plus a long size and timestamp that only the
 * full constructor sets and no method here reads.
 */
package activation;

public class DiskSpaceResult {
    private String status;
    private String requiredSpace;
    private String availableSpace;
    private String tipoError;
    private long size;
    private long timestamp;
    
    /**
     * Package-private, so only code in this package can build an empty instance; every string
     * starts null and both longs at zero.
     */
    DiskSpaceResult() { }
    
    public DiskSpaceResult(String status, String requiredSpace, String availableSpace, 
            String tipoError, long size, long timestamp) {
        this.status = status;
        this.requiredSpace = requiredSpace;
        this.availableSpace = availableSpace;
        this.tipoError = tipoError;
        this.size = size;
        this.timestamp = timestamp;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String value) {
        status = value;
    }

    public final String getRequiredSpace() {
        return requiredSpace;
    }

    public final void setRequiredSpace(String value) {
        requiredSpace = value;
    }

    public final String getAvailableSpace() {
        return availableSpace;
    }

    public final void setAvailableSpace(String value) {
        availableSpace = value;
    }

    public final String getTipoError() {
        return tipoError;
    }

    public final void setTipoError(String value) {
        tipoError = value;
    }
}
