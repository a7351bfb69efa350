package unnamed;

/** A request waiting in RequestRegistry for its answer (ColorChannelSource.hasPendingRequest). */
public class PendingRequest {
}
