package app.model;

public class RoleDto {
    private String arg0;
    private String arg1;
    private String arg2;
    private String arg3;
    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private String code;
    private String name;

    public RoleDto(String arg0, String arg1, String arg2, String arg3) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public String getCode() {
        return code;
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
        return name;
    }
}
