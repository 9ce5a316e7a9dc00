package app.model;

public class RoleDto {
    private String column1;
    private String column2;
    private String column3;
    private String column4;

    public RoleDto(String arg0, String arg1, String arg2, String arg3) {
        this.column2 = arg0;
        this.column1 = arg1;
        this.column3 = arg2;
        this.column4 = arg3;
    }

    public String getCode() {
        return column3;
    }

    public String getColumn1() {
        return column1;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn3() {
        return column3;
    }

    public String getColumn4() {
        return column4;
    }

    public String getName() {
        return column4;
    }
}
