package unnamed;

/**
 * A request waiting for its answer in RequestRegistry.requests, which ColorChannelSource.hasPendingRequest
 * asks for. What is requested is not in this part of the program.
 */
public class PendingRequest {
}
