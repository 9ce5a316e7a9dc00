/*
 * Copies the five access flags between AccessFlags and AddressDto in both directions. toDto also
 * takes a role code and a label, which it stores as the DTO's key and value.
 */
package app.mapper;

import app.model.AddressDto;
import app.model3.AccessFlags;

public class AddressMapper {

    public AccessFlags toModel(final AddressDto dto) {
        if (dto == null)
            return null;

        final AccessFlags entry = new AccessFlags();
        entry.setReadable(dto.getReadable());
        entry.setWritable(dto.getWritable());
        entry.setDeletable(dto.getDeletable());
        entry.setSharable(dto.getSharable());
        entry.setLocked(dto.getLocked());
        return entry;
    }

    /**
     * flags must be non-null. The first four flags are read through their raw getters, and locked
     * through isLocked.
     */
    public AddressDto toDto(final AccessFlags flags, final String roleCode, final String label) {
        final AddressDto dto = new AddressDto();
        dto.setKey(roleCode);
        dto.setValue(label);
        dto.setReadable(flags.isReadableRaw());
        dto.setWritable(flags.isWritableRaw());
        dto.setDeletable(flags.isDeletableRaw());
        dto.setSharable(flags.isSharableRaw());
        dto.setLocked(flags.isLocked());
        return dto;
    }

}
