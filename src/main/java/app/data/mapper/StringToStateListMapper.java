package app.data.mapper;

public class StringToStateListMapper {
}
