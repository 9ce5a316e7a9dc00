/*
 * Abstract Factory subtype whose static create builds a DefectiveRepository, reaching its
 * package-private constructor from the same package.
 */
package defective;

import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

import dagger.internal.Factory;

public abstract class DefectiveRepositoryFactory implements Factory {

        public static DefectiveRepository create(
                DefectiveSource source, RemoteRequestSource offlineCache) {
            return new DefectiveRepository(source, offlineCache);
        }
}
