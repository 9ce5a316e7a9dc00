package app.model3;

import app.R;
import app.events.ResourceProvider;
import app.util2.RelationMapper;

/**
 * A patient figure by sex and age. The patient-list legend shows each one as a Labeled row, like
 * ServiceCatalog's items: the figure's icon as the minimum, its relation label, no tint, 30 dp.
 */
public enum Attachment implements Labeled {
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

    @Override
    public String getLabel(ResourceProvider resourceProvider) {
        return new RelationMapper().describeAttachment(this, resourceProvider);
    }

    @Override
    public int getTint(ResourceProvider resourceProvider) {
        return 0;
    }

    @Override
    public int getMinValue() {
        return iconRes;
    }

    @Override
    public int getMaxValue() {
        return 30;
    }
}
