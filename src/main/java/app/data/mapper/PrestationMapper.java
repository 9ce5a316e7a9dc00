/*
 * Maps a prestation response into a ConsentSection that holds its consent templates. Each template
 * may carry named tag options with a required flag, and a prestation without templates is
 * rejected.
 */
package app.data.mapper;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.consent.ConsentDocument;
import app.consent.ConsentSection;
import app.model3.ErrorCode;
import app.util2.CollectionUtils;

import java.util.List;

/**
 * Prestation response mapper
 */
public class PrestationMapper extends ResponseMapper<ConsentSection> {

    @Override
    protected ConsentSection mapResponse(JsonParams json) throws DataSourceException {
        String id = json.getString("prestationId");
        // A template mapper is created for each prestation and given that prestation's id.
        InformedConsentTemplateMapper mapper = new InformedConsentTemplateMapper(id);
        List<ConsentDocument> documents = mapper.mapList(json.getArray("informedConsentTemplates"));
        // An empty template list, as CollectionUtils judges it, fails with DATA_SET_ERROR instead
        // of producing an empty section.
        if (CollectionUtils.isEmptyList(documents)) {
            throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        }

        return new ConsentSection(id, documents);
    }

    /**
     * Informed consent template mapper
     */
    public static class InformedConsentTemplateMapper extends ResponseMapper<ConsentDocument> {

        private final String prestationId;

        public InformedConsentTemplateMapper(String prestationId) {
            this.prestationId = prestationId;
        }

        @Override
        protected ConsentDocument mapResponse(JsonParams json) throws DataSourceException {
            // Without a tags key, the document gets null tags rather than an empty list, so
            // readers must handle null.
            List<ConsentDocument.ConsentOption> tags = json.has("tags") ? new TagMapper().mapList(json.getArray("tags")) : null;
            return new ConsentDocument(json.getString("id"), json.getString("description"), json.getString("languageId"), json.getBoolean("required"), tags);
        }
    }

    /**
     * Mapper for tags
     */
    private static class TagMapper extends ResponseMapper<ConsentDocument.ConsentOption> {

        @Override
        protected ConsentDocument.ConsentOption mapResponse(JsonParams json) throws DataSourceException {
            // Each tag needs both a name and a required flag.
            return new ConsentDocument.ConsentOption(json.getString("name"), json.getBoolean("required"));
        }
    }
}
