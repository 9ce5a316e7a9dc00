package app.dialog;

public class ParamItem {
}
