package app.mapper;

import app.model.PageMeta;
import app.model3.MedicalNode;
import app.model3.TreatmentItem;

import java.util.ArrayList;
import java.util.List;

public class ItemMapper {


    public List toDomainList(List remoteList) {
        List moduleList = new ArrayList();

        // Each element is cast while iterating, so a non-PageMeta entry throws ClassCastException;
        // an empty input yields an empty list.
        for (PageMeta pageMeta : (List<PageMeta>) remoteList) {
            TreatmentItem childPage = toDomain(pageMeta);
            moduleList.add(childPage);
        }

        return moduleList;
    }

    public TreatmentItem toDomain(PageMeta pageMeta) {
        MedicalNode node = new MedicalNode();
        node.setIdentifier(pageMeta.getIdentifier());
        node.setSynced(pageMeta.isSynced());
        node.setName(pageMeta.getPetitionId());
        node.setSelected(pageMeta.isSelected());
        node.setEditable(pageMeta.isEditable());
        // Expanded is fixed to true rather than copied from the source.
        node.setExpanded(true);
        node.setActive(pageMeta.isActive());
        node.setNotes(pageMeta.getNotes());
        node.setSynced(pageMeta.isSynced());
        node.setAvailable(pageMeta.isAvailable());
        node.setTag(pageMeta.getTag());
        node.setLocked(pageMeta.isLocked());
        node.setVisible(pageMeta.isVisible());
        return node;
    }

    public PageMeta toRemote(TreatmentItem childPage) {
        PageMeta pageMeta = new PageMeta(childPage.getId(), childPage.getName(), childPage.isSelected(),
                childPage.isEditable(), childPage.isActive(), childPage.getNotes(), childPage.isSynced(),
                childPage.isAvailable(), childPage.getTag(), childPage.isLocked());
        return pageMeta;
    }
}
