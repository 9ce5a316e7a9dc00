package app.model3;

import app.R;

public enum Attachment {
    MAN(Sex.MALE, 0, null, R.drawable.body_male_front),
    WOMAN(Sex.FEMALE, 0, null, R.drawable.body_female_front),
    MOTHER(Sex.MOTHER, 0, null, R.drawable.body_female_front),
    UNKNOWN(Sex.UNKNOWN, 0, null, 0);

    private final Sex sex;
    private final Integer minAge;
    private final Integer maxAge;
    private final int iconRes;

    Attachment(Sex sex, Integer minAge, Integer maxAge, int iconRes) {
        this.sex = sex;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.iconRes = iconRes;
    }

    public Sex getSex() {
        return sex;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public int getIconRes() {
        return iconRes;
    }
}
