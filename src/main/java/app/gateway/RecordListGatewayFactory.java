/*
 * Static creator that wraps a DefectiveRepository in a new RecordListGateway.
 */
package app.gateway;

import defective.DefectiveRepository;

public abstract class RecordListGatewayFactory implements dagger.internal.Factory {
    public static RecordListGateway create(DefectiveRepository source){
        return new RecordListGateway(source);
    }
}
