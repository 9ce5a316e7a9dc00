/*
 * Builds a SelectOption from a role's code and name. It also builds a RoleDto from a permission
 * code, an owner id and the option's id and label.
 */
package app.mapper;

import app.model.RoleDto;
import app.model3.SelectOption;

public class RoleMapper {

    public SelectOption toModel(final RoleDto dto) {
        return new SelectOption(dto.getCode(), dto.getName());
    }

    public RoleDto toDto(final String permissionCode, final String ownerId, final SelectOption holder) {
        return new RoleDto(permissionCode, ownerId, holder.getId(), holder.getLabel());
    }

}
