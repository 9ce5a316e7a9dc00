package app.dao;

import app.model.AddressDto;

/**
 * Implementations look up one AddressDto by the pair column1, column2.
 */
public abstract class AccessFlagsDaoBase implements EntityDao {
  public abstract AddressDto findSetting(String column1, String column2);
}
